/*
 * Drives the team screens against the test server as different users: a distributor adding a
 * retailer, the lists of the team directly below a user with their balances, the sales rankings,
 * and the refusals of the add-member form. Each test logs in by mobile number, fills and clicks
 * views, then checks the rendered rows or the server's records. A second logIn inside a test
 * switches the user. The addMember helper fills the four fields every add-member case shares, so
 * each test only adds or blanks the rest.
 */
package app.recharge.redpay;

import static org.junit.Assert.assertEquals;

import android.view.View;


import app.recharge.redpay.Activities.AddTeamActivity;
import app.recharge.redpay.Activities.MyDistributorActivity;
import app.recharge.redpay.Activities.MyRetailerActivity;
import app.recharge.redpay.Activities.TopDistributorActivity;
import app.recharge.redpay.Activities.TopRetailerActivity;

import com.google.gson.JsonObject;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Add a team member, my retailers / distributors, top retailers / distributors. */
public class TeamTest extends ServerTestCase {

    @Test
    public void addTeamMemberCreatesARetailerUnderTheDistributor() {
        // 9000000002 is Dinesh Patil, user_id 2, so the new member must come back as a Retailer
        // with parent_id 2.
        logIn("9000000002");
        View form = addMember("Kiran Desai", "9000000005", "1990-05-01");
        type(form, R.id.add_mem_alt_edt, "9111111111");
        type(form, R.id.add_mem_com_name_edt, "Desai Mobiles");
        type(form, R.id.add_mem_com_type_edt, "Proprietorship");
        type(form, R.id.add_mem_aadhar_edt, "456789012345");
        click(form, R.id.add_mem_save_btn);
        waitForToast("Retailer Kiran Desai added");

        JsonObject member = server.user("9000000005");
        assertEquals("Retailer", member.get("user_type").getAsString());
        assertEquals("2", member.get("parent_id").getAsString());
        // RPR005 matches the pattern ApiServer.newUser builds: RP, the first letter of Retailer,
        // and user_id 5 padded to three digits, the next id after the four stored users.
        assertEquals("RPR005", member.get("user_name").getAsString());
        // The e-mail is the fixed one the addMember helper types.
        assertEquals("kiran@redpay.test", member.get("email").getAsString());
        assertEquals("1990-05-01", member.get("dob").getAsString());
        assertEquals("9111111111", member.get("mobile_1").getAsString());
        assertEquals("Desai Mobiles", member.get("company_name").getAsString());
        assertEquals("Proprietorship", member.get("company_type").getAsString());
        assertEquals("456789012345", member.get("adhaar_card").getAsString());
        List<View> team = rows(open(MyRetailerActivity.class), R.id.ret_recycler);
        // Rows follow the order in which users were stored, so the new retailer comes third, after
        // RPR003 and RPR004.
        assertEquals("RPR005\nKiran Desai\nDesai Mobiles", text(team.get(2), R.id.dis_name_text));
    }

    @Test
    public void myRetailersAndMyDistributorsListTheTeamBelow() {
        logIn("9000000002");
        List<View> retailers = rows(open(MyRetailerActivity.class), R.id.ret_recycler);
        assertEquals(2, retailers.size());
        View row = retailers.get(0);
        assertEquals("RPR003\nRavi Kumar\nRavi Mobile Shop", text(row, R.id.dis_name_text));
        assertEquals("Rs. 5000.00", text(row, R.id.dis_curr_bal_text));
        assertEquals("RPR004\nSunita Shah\nShah Communications", text(retailers.get(1), R.id.dis_name_text));
        // The expanded section is found before the first click, so the same view is checked open
        // and then closed by the second click.
        View details = row.findViewById(R.id.comm_expanded_layout);
        click(row, R.id.comm_main_layout);
        assertEquals(View.VISIBLE, details.getVisibility());
        assertEquals("9000000003", text(row, R.id.dis_mobile_text));
        assertEquals("Pune\nMaharashtra", text(row, R.id.dis_district_state_text));
        click(row, R.id.comm_main_layout);
        assertEquals(View.GONE, details.getVisibility());

        logIn("9000000001");
        List<View> distributors = rows(open(MyDistributorActivity.class), R.id.dis_recycler);
        assertEquals(1, distributors.size());
        assertEquals("RPD002\nDinesh Patil\nPatil Telecom", text(distributors.get(0), R.id.dis_name_text));
        assertEquals("Rs. 20000.00", text(distributors.get(0), R.id.dis_curr_bal_text));
        // The retailer balance sums the balances of the users below Dinesh: Ravi's 5000.00 plus
        // 3000.00 for Sunita gives 8000.00.
        assertEquals("Rs. 8000.00", text(distributors.get(0), R.id.dis_ret_bal_text));
    }

    @Test
    public void topRetailersAndTopDistributorsRankBySales() {
        logIn("9000000002");
        List<View> retailers = rows(open(TopRetailerActivity.class), R.id.top_dis_recycler);
        assertEquals(2, retailers.size());
        // Rows are sorted by total sales, highest first: Sunita's single 150.00 recharge puts her
        // above Ravi, who has none.
        assertEquals("Sunita Shah (9000000004)", text(retailers.get(0), R.id.top_dis_name_text));
        assertEquals("Rs. 150.00", text(retailers.get(0), R.id.top_dis_total_text));
        assertEquals("Rs. 150.00", text(retailers.get(0), R.id.top_dis_recharge_text));
        assertEquals("Rs. 0.00", text(retailers.get(0), R.id.top_dis_utility_text));
        assertEquals("Ravi Kumar (9000000003)", text(retailers.get(1), R.id.top_dis_name_text));
        assertEquals("Rs. 0.00", text(retailers.get(1), R.id.top_dis_total_text));

        logIn("9000000001");
        List<View> distributors = rows(open(TopDistributorActivity.class), R.id.top_dis_recycler);
        assertEquals(1, distributors.size());
        // A distributor's total also counts the successful sales of the users below him, so
        // Sunita's 150.00 shows here.
        assertEquals("Dinesh Patil (9000000002)", text(distributors.get(0), R.id.top_dis_name_text));
        assertEquals("Rs. 150.00", text(distributors.get(0), R.id.top_dis_total_text));
    }

    @Test
    public void addTeamMemberRefusesMissingRequiredFields() {
        logIn("9000000002");
        View form = root(open(AddTeamActivity.class));
        click(form, R.id.add_mem_save_btn);
        assertEquals("Please fill the required fields.", toast());

        // A name made only of spaces counts as missing.
        click(addMember("   ", "9000000005", "1990-05-01"), R.id.add_mem_save_btn);
        assertEquals("Please fill the required fields.", toast());

        click(addMember("Kiran Desai", "9000000005", ""), R.id.add_mem_save_btn);
        assertEquals("Please fill the required fields.", toast());
        // These messages differ from the server's own refusal. Exactly three toasts and no new
        // user show that the form refuses each case before any member is stored.
        assertEquals(3, ShadowToast.shownToastCount());
        assertEquals(4, server.table("users").size());
    }

    @Test
    public void addTeamMemberRefusedForATakenMobileOrByARetailer() {
        logIn("9000000002");
        click(addMember("Kiran Desai", "9000000004", "1990-05-01"), R.id.add_mem_save_btn);
        // This text is ApiServer.addMember's refusal for a mobile number that is already stored,
        // so the form did send this request.
        waitForToast("This mobile number is already registered");
        assertEquals("Sunita Shah", server.user("9000000004").get("name").getAsString());

        logIn("9000000003");
        // The retailer is refused for its type before its mobile number is even checked, even
        // though 9000000005 is still free.
        click(addMember("Kiran Desai", "9000000005", "1990-05-01"), R.id.add_mem_save_btn);
        waitForToast("A Retailer cannot add members");
        assertEquals(4, server.table("users").size());
    }

    /** Opens Add Team and fills name, e-mail, mobile and date of birth. */
    private View addMember(String name, String mobile, String birthDate) {
        View form = root(open(AddTeamActivity.class));
        type(form, R.id.add_mem_name_edt, name);
        type(form, R.id.add_mem_email_edt, "kiran@redpay.test");
        type(form, R.id.add_mem_mobile_edt, mobile);
        type(form, R.id.add_mem_dob_edt, birthDate);
        return form;
    }
}
