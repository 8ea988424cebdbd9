package app.recharge.redpay.Utilities.RetrofitFiles;

import app.recharge.redpay.Models.CommissionStructureResponse.CommissionStructureModel;
import app.recharge.redpay.Models.DthInfoResponse.DthInfoResponse;
import app.recharge.redpay.Models.EditProfileResponse;
import app.recharge.redpay.Models.FetchBillResponse.FetchBillResponse;
import app.recharge.redpay.Models.FundRecievedResponse.FundReceivedResponse;
import app.recharge.redpay.Models.GetBankResponse.GetBankResponse;
import app.recharge.redpay.Models.GetCircleResponse.GetCircleResponse;
import app.recharge.redpay.Models.GetCommissionResponse;
import app.recharge.redpay.Models.GetDistributorResponse.GetDistributorResponse;
import app.recharge.redpay.Models.GetProviderResponse.GetProviderResponse;
import app.recharge.redpay.Models.GetServiceResponse.GetServiceResponse;
import app.recharge.redpay.Models.GetUserListResponse.UserListResponse;
import app.recharge.redpay.Models.LastFiveRecharge.LastTransactionResponse;
import app.recharge.redpay.Models.LedgerReportResponse;
import app.recharge.redpay.Models.LoginOtpResponse;
import app.recharge.redpay.Models.LoginResponse;
import app.recharge.redpay.Models.MobileEmailOTPResponse;
import app.recharge.redpay.Models.NotificationResponse.NotificationResponse;
import app.recharge.redpay.Models.OutletOtpModel;
import app.recharge.redpay.Models.PlanListResponse.PlanListResponse;
import app.recharge.redpay.Models.PrepaidRechargeResponse;
import app.recharge.redpay.Models.ProviderDetailsModel;
import app.recharge.redpay.Models.RechargeElectricityResponse;
import app.recharge.redpay.Models.RegisterResponse;
import app.recharge.redpay.Models.RequestMoneyReportResponse.RequestMoneyReportResponse;
import app.recharge.redpay.Models.RequestMoneyResponse;
import app.recharge.redpay.Models.SendMoneyReportResponse.FundTransferResponse;
import app.recharge.redpay.Models.TdsGstResponse;
import app.recharge.redpay.Models.TopDistributorModel.TopDistributorModel;
import app.recharge.redpay.Models.TransactionHistoryResponse.TransactionHistoryModel;
import app.recharge.redpay.Models.UpdatedProfileResponse;
import app.recharge.redpay.Models.UserInfoResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ApiInterface {

    //get user info
    @FormUrlEncoded
    @POST("user_info.php")
    Call<UserInfoResponse> userInfoAPI(
            @Field("uname") String val1,
            @Field("token") String val2,
            @Field("user_id") String val3
    );


//getting ledger report...
    @FormUrlEncoded
    @POST("ledger_report.php")
    Call<LedgerReportResponse> ledgerReportAPI(
            @Field("uname") String val1,
            @Field("token") String val2,
            @Field("user_id") String val3,
            @Field("from_date") String val4,
            @Field("to_date") String val5
    );


    //get bank API...
    @FormUrlEncoded
    @POST("get_bank.php")
    Call<GetBankResponse> getBankAPI(
            @Field("uname") String val1,
            @Field("token") String val2,
            @Field("user_id") String val3
    );


    //get bank info API...
    @FormUrlEncoded
    @POST("get_bank.php")
    Call<GetBankResponse> getBankInfoAPI(
            @Field("uname") String val1,
            @Field("token") String val2,
            @Field("user_id") String val3
    );


    //notification api
    @FormUrlEncoded
    @POST("notification.php")
    Call<NotificationResponse> notificationAPI(
            @Field("uname") String val1,
            @Field("token") String val2,
            @Field("user_id") String val3
    );

    //Request Money....
    @FormUrlEncoded
    @POST("request_money.php")
    Call<RequestMoneyResponse> requestMoneyAPI(
            @Field("uname") String val1,
            @Field("token") String val2,
            @Field("user_id") String val3,
            @Field("request_money") String val4,
            @Field("payment_mode") String val5,
            @Field("bank_id") String val6,
            @Field("ref_number") String val7
    );

    //get Distributor
    @FormUrlEncoded
    @POST("get_users_listing.php")
    Call<GetDistributorResponse> getDistributorAPI(
            @Field("uname") String val1,
            @Field("token") String val2,
            @Field("user_id") String val3
    );


    //send money
    @FormUrlEncoded
    @POST("send_money.php")
    Call<RequestMoneyResponse> sendMoneyAPI(
            @Field("uname") String val1,
            @Field("token") String val2,
            @Field("user_id") String val3,
            @Field("user_mobile") String val4,
            @Field("amount") String val5,
            @Field("payment_mode") String val6,
            @Field("comment") String val7,
            @Field("ref_number") String val8
    );


    //get_history_services
    @FormUrlEncoded
    @POST("get_history_services.php")
    Call<GetServiceResponse> getHistoryServicesAPI(
            @Field("uname") String val1,
            @Field("token") String val2,
            @Field("user_id") String val3
    );


    //getting service
    @FormUrlEncoded
    @POST("service.php")
    Call<GetServiceResponse> getServiceAPI(
            @Field("uname") String val1,
            @Field("token") String val2,
            @Field("user_id") String val3
    );


    //get_provider
    @FormUrlEncoded
    @POST("get_provider.php")
    Call<GetProviderResponse> getProvidersAPI(
            @Field("uname") String val1,
            @Field("token") String val2,
            @Field("recharge_service") String val3,
            @Field("service_circle") String val4
    );


//registration app
    @FormUrlEncoded
    @POST("register.php")
    Call<RegisterResponse> registerAPI(
            @Field("uname") String val1,
            @Field("token") String val2,
            @Field("company") String val3,
            @Field("pan_card") String val4,
            @Field("email") String val5,
            @Field("mobile") String val6
    );


    //login app
    @FormUrlEncoded
    @POST("login_app.php")
    Call<LoginResponse> loginAPI(
            @Field("uname") String val1,
            @Field("token") String val2,
            @Field("mobile") String val3,
            @Field("imei_no") String val4,
            @Field("model_no") String val5,
            @Field("latitude") String val6,
            @Field("longitude") String val7
    );


    //add member
    @FormUrlEncoded
    @POST("add_member.php")
    Call<RegisterResponse> addMemberAPI(
            @Field("uname") String val1,
            @Field("token") String val2,
            @Field("user_id") String val3,
            @Field("edit_user_id") String val4,
            @Field("updte") String val5,
            @Field("email") String val6,
            @Field("mobile") String val7,
            @Field("name") String val8,
            @Field("mobile_1") String val9,
            @Field("dob") String val10,
            @Field("user_address") String val11,
            @Field("district") String val12,
            @Field("state") String val13,
            @Field("pincode") String val14,
            @Field("commission") String val15,
            @Field("company_name") String val16,
            @Field("company_type") String val17,
            @Field("gst_no") String val18,
            @Field("pancard") String val19,
            @Field("adhaar_card") String val20
            );



    //change pin
    @FormUrlEncoded
    @POST("change_pin.php")
    Call<RegisterResponse> changePinAPI(
            @Field("uname") String val1,
            @Field("token") String val2,
            @Field("user_id") String val3,
            @Field("old_pin") String val4,
            @Field("new_pin") String val5

    );



    //forgot password api...
    @FormUrlEncoded
    @POST("forgot_password.php")
    Call<RegisterResponse> forgotPasswordAPI(
            @Field("uname") String val1,
            @Field("token") String val2,
            @Field("forgot_email") String val3,
            @Field("updte") String val4
    );



    //get outlet id
    @FormUrlEncoded
    @POST("get_outlet_id.php")
    Call<RegisterResponse> getOutletIdAPI(
            @Field("uname") String val1,
            @Field("token") String val2,
            @Field("user_id") String val3,
            @Field("otp") String val4,
            @Field("name") String val5,
            @Field("company_name") String val6,
            @Field("outlet_type") String val7,
            @Field("address") String val8,
            @Field("pincode") String val9,
            @Field("pan_number") String val10,
            @Field("adhar_number") String val11
    );


    //getting plan list
    @FormUrlEncoded
    @POST("get_prepaid_plans.php")
    Call<PlanListResponse> getRechargePlansAPI(
            @Field("uname") String val1,
            @Field("token") String val2,
            @Field("user_id") String val3,
            @Field("provider_id") String val4,
            @Field("mobile_number") String val5
    );

//Get prepaid provider details Api....
    @FormUrlEncoded
    @POST("get_prepaid_provider_details.php")
    Call<ProviderDetailsModel> getProviderDetailsAPI(
            @Field("uname") String val1,
            @Field("token") String val2,
            @Field("user_id") String val3,
            @Field("mobile") String val4
    );


    //Get prepaid customer DTH details Api....
    @FormUrlEncoded
    @POST("get_dth_customer_details.php")
    Call<DthInfoResponse> dthInfoAPI(
            @Field("uname") String val1,
            @Field("token") String val2,
            @Field("user_id") String val3,
            @Field("dth_number") String val4,
            @Field("provider_id") String val5
    );


    //get circle...
    @FormUrlEncoded
    @POST("get_circle.php")
    Call<GetCircleResponse> getCircleAPI(
            @Field("uname") String val1,
            @Field("token") String val2
    );

//get fund request report api
    @FormUrlEncoded
    @POST("get_fund_requests.php")
    Call<RequestMoneyReportResponse> getRequestReportAPI(
            @Field("uname") String val1,
            @Field("token") String val2,
            @Field("user_id") String val3,
            @Field("from_date") String val4,
            @Field("to_date") String val5,
            @Field("ref_number") String val6
    );


    //get fund transfer report api
    @FormUrlEncoded
    @POST("get_fund_transfer_report.php")
    Call<FundTransferResponse> getSendMoneyReportAPI(
            @Field("uname") String val1,
            @Field("token") String val2,
            @Field("user_id") String val3,
            @Field("from_date") String val4,
            @Field("to_date") String val5,
            @Field("ref_number") String val6
    );


    //updating profile api
    @FormUrlEncoded
    @POST("update_profile.php")
    Call<UpdatedProfileResponse> updatedProfileAPI(
            @Field("uname") String val1,
            @Field("token") String val2,
            @Field("user_id") String val3,
            @Field("name") String val4,
            @Field("email") String val5,
            @Field("mobile") String val6,
            @Field("user_address") String val7,
            @Field("district") String val8,
            @Field("state") String val9,
            @Field("dob") String val10,
            @Field("company_name") String val11,
            @Field("company_type") String val12,
            @Field("gst_no") String val13,
            @Field("pancard") String val14,
            @Field("adhaar_card") String val15
    );

    //getting all profile details
    @FormUrlEncoded
    @POST("get_profile.php")
    Call<EditProfileResponse> editProfileAPI(
            @Field("uname") String val1,
            @Field("token") String val2,
            @Field("user_id") String val3
    );

//perform recharge
    @FormUrlEncoded
    @POST("recharge.php")
    Call<PrepaidRechargeResponse> rechargeAPI(
            @Field("uname") String val1,
            @Field("token") String val2,
            @Field("user_id") String val3,
            @Field("amount") String val4,
            @Field("number") String val5,
            @Field("provider") String val6,
            @Field("prepaid_circle") String val7,
            @Field("special") String val8,
            @Field("user_pin") String val9
    );


    //get provider commission
    @FormUrlEncoded
    @POST("get_commission.php")
    Call<GetCommissionResponse> getCommissionAPI(
            @Field("uname") String val1,
            @Field("token") String val2,
            @Field("user_id") String val3,
            @Field("recharge_provider") String val4
    );


    //get transaction history
    @FormUrlEncoded
    @POST("recharge_history_list.php")
    Call<TransactionHistoryModel> getTransactionHistoryAPI(
            @Field("uname") String val1,
            @Field("token") String val2,
            @Field("user_id") String val3,
            @Field("service_id") String val4,
            @Field("provider_id") String val5,
            @Field("transaction_type") String val6,
            @Field("status") String val7,
            @Field("from_date") String val8,
            @Field("to_date") String val9,
            @Field("search_val") String val10
    );


    //fund_received report
    @FormUrlEncoded
    @POST("fund_received.php")
    Call<FundReceivedResponse> getFundReceivedAPI(
            @Field("uname") String val1,
            @Field("token") String val2,
            @Field("user_id") String val3,
            @Field("from_date") String val4,
            @Field("to_date") String val5,
            @Field("ref_number") String val6
    );


    //fetch electricity bill
    @FormUrlEncoded
    @POST("fetch_bill.php")
    Call<FetchBillResponse> fetchBillAPI(
            @Field("uname") String val1,
            @Field("token") String val2,
            @Field("user_id") String val3,
            @Field("electricity_updte") String val4,
            @Field("electricity_circle") String val5,
            @Field("electricity_mobile") String val6,
            @Field("electricity_account_number") String val7,
            @Field("units") String val9,
            @Field("city") String val10,

            @Field("electricity_state") String val8
    );

    //get user list
    @FormUrlEncoded
    @POST("get_user_list.php")
    Call<UserListResponse> getUserListAPI(
            @Field("uname") String val1,
            @Field("token") String val2,
            @Field("user_id") String val3
    );


    //outlet mobile verification
    @FormUrlEncoded
    @POST("outlet_otp.php")
    Call<OutletOtpModel> outletMobileAPI(
            @Field("uname") String val1,
            @Field("token") String val2,
            @Field("user_id") String val3
    );


    //get tds gst
    @FormUrlEncoded
    @POST("get_tds_gst.php")
    Call<TdsGstResponse> getTdsGstAPI(
            @Field("uname") String val1,
            @Field("token") String val2,
            @Field("user_id") String val3,
            @Field("recharge_amount") String val4,
            @Field("recharge_provider") String val5,
            @Field("type") String val6
    );


    //get recharge page history..
    @FormUrlEncoded
    @POST("last_transaction.php")
    Call<LastTransactionResponse> getRechargeHistoryApi(
            @Field("uname") String val1,
            @Field("token") String val2,
            @Field("user_id") String val3,
            @Field("service_type") String val4
    );


    //Electricity perform recharge
    @FormUrlEncoded
    @POST("recharge_electricity.php")
    Call<RechargeElectricityResponse> rechargeElectricityAPI(
            @Field("uname") String val1,
            @Field("token") String val2,
            @Field("user_id") String val3,
            @Field("user_pin") String val4,
            @Field("electricity_updte") String val5,
            @Field("elec_amount") String val6,
            @Field("electricity_circle") String val7,
            @Field("electricity_mobile") String val8,
            @Field("electricity_account_number") String val9,
            @Field("requestId") String val10,
            @Field("bill_number_elec") String val11,
            @Field("due_date") String val12,
            @Field("units") String val13,
            @Field("city") String val14,
            @Field("subdivision") String val15,
            @Field("electricity_state") String val16
    );


    //get top distributors
    @FormUrlEncoded
    @POST("top_distributor.php")
    Call<TopDistributorModel> topDistributorsAPI(
            @Field("uname") String val1,
            @Field("token") String val2,
            @Field("user_id") String val3
    );

    //get top retailers

    @FormUrlEncoded
    @POST("top_retailer.php")
    Call<TopDistributorModel> topRetailerAPI(
            @Field("uname") String val1,
            @Field("token") String val2,
            @Field("user_id") String val3
    );


//verify mobile and email otp
@FormUrlEncoded
@POST("verify_email_mobile_otp.php")
    Call<MobileEmailOTPResponse> verifyMobileEmailOTPApi(
            @Field("uname") String val1,
            @Field("token") String val2,
            @Field("mobile_otp") String val3,
            @Field("email_otp") String val4,
            @Field("user_id") String val5
    );

//verify login otp api...
    @FormUrlEncoded
    @POST("verify_otp.php")
    Call<LoginOtpResponse> verifyMobileOTPApi(
            @Field("uname") String val1,
            @Field("token") String val2,
            @Field("otp") String val3,
            @Field("mobile") String val4,
            @Field("user_history_id") String val5
    );


    //get commission structure
    @FormUrlEncoded
    @POST("commission_structure.php")
    Call<CommissionStructureModel> commissionStructureAPI(
            @Field("uname") String val1,
            @Field("token") String val2,
            @Field("user_id") String val3,
            @Field("service_id") String val4
    );



}
