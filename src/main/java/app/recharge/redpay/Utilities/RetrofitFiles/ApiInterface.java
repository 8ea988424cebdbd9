/*
 * Declares the app's server calls as a Retrofit interface, where each method is one form-encoded
 * POST to a relative script path. The path is resolved against the base URL of the Retrofit client
 * that creates the implementation. Each method returns an unstarted Call, which sends nothing
 * until execute or enqueue is called. The reply body is converted into the typed model by that
 * client's converter.
 */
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
            @Field("uname") String uname,
            @Field("token") String token,
            @Field("user_id") String userId
    );


//getting ledger report...
    @FormUrlEncoded
    @POST("ledger_report.php")
    Call<LedgerReportResponse> ledgerReportAPI(
            @Field("uname") String uname,
            @Field("token") String token,
            @Field("user_id") String userId,
            @Field("from_date") String fromDate,
            @Field("to_date") String toDate
    );


    //get bank API...
    @FormUrlEncoded
    @POST("get_bank.php")
    Call<GetBankResponse> getBankAPI(
            @Field("uname") String uname,
            @Field("token") String token,
            @Field("user_id") String userId
    );


    //get bank info API...
    @FormUrlEncoded
    @POST("get_bank.php")
    Call<GetBankResponse> getBankInfoAPI(
            @Field("uname") String uname,
            @Field("token") String token,
            @Field("user_id") String userId
    );


    //notification api
    @FormUrlEncoded
    @POST("notification.php")
    Call<NotificationResponse> notificationAPI(
            @Field("uname") String uname,
            @Field("token") String token,
            @Field("user_id") String userId
    );

    //Request Money....
    @FormUrlEncoded
    @POST("request_money.php")
    Call<RequestMoneyResponse> requestMoneyAPI(
            @Field("uname") String uname,
            @Field("token") String token,
            @Field("user_id") String userId,
            @Field("request_money") String requestMoney,
            @Field("payment_mode") String paymentMode,
            @Field("bank_id") String bankId,
            @Field("ref_number") String refNumber
    );

    //get Distributor
    @FormUrlEncoded
    @POST("get_users_listing.php")
    Call<GetDistributorResponse> getDistributorAPI(
            @Field("uname") String uname,
            @Field("token") String token,
            @Field("user_id") String userId
    );


    //send money
    @FormUrlEncoded
    @POST("send_money.php")
    Call<RequestMoneyResponse> sendMoneyAPI(
            @Field("uname") String uname,
            @Field("token") String token,
            @Field("user_id") String userId,
            @Field("user_mobile") String userMobile,
            @Field("amount") String amount,
            @Field("payment_mode") String paymentMode,
            @Field("comment") String comment,
            @Field("ref_number") String refNumber
    );


    //get_history_services
    @FormUrlEncoded
    @POST("get_history_services.php")
    Call<GetServiceResponse> getHistoryServicesAPI(
            @Field("uname") String uname,
            @Field("token") String token,
            @Field("user_id") String userId
    );


    //getting service
    @FormUrlEncoded
    @POST("service.php")
    Call<GetServiceResponse> getServiceAPI(
            @Field("uname") String uname,
            @Field("token") String token,
            @Field("user_id") String userId
    );


    //get_provider
    @FormUrlEncoded
    @POST("get_provider.php")
    Call<GetProviderResponse> getProvidersAPI(
            @Field("uname") String uname,
            @Field("token") String token,
            @Field("recharge_service") String rechargeService,
            @Field("service_circle") String serviceCircle
    );


//registration app
    @FormUrlEncoded
    @POST("register.php")
    Call<RegisterResponse> registerAPI(
            @Field("uname") String uname,
            @Field("token") String token,
            @Field("company") String company,
            @Field("pan_card") String panCard,
            @Field("email") String email,
            @Field("mobile") String mobile
    );


    //login app
    @FormUrlEncoded
    @POST("login_app.php")
    Call<LoginResponse> loginAPI(
            @Field("uname") String uname,
            @Field("token") String token,
            @Field("mobile") String mobile,
            @Field("imei_no") String imeiNo,
            @Field("model_no") String modelNo,
            @Field("latitude") String latitude,
            @Field("longitude") String longitude
    );


    //add member
    @FormUrlEncoded
    @POST("add_member.php")
    Call<RegisterResponse> addMemberAPI(
            @Field("uname") String uname,
            @Field("token") String token,
            @Field("user_id") String userId,
            @Field("edit_user_id") String editUserId,
            @Field("updte") String update,
            @Field("email") String email,
            @Field("mobile") String mobile,
            @Field("name") String name,
            @Field("mobile_1") String altMobile,
            @Field("dob") String dob,
            @Field("user_address") String userAddress,
            @Field("district") String district,
            @Field("state") String state,
            @Field("pincode") String pincode,
            @Field("commission") String commission,
            @Field("company_name") String companyName,
            @Field("company_type") String companyType,
            @Field("gst_no") String gstNo,
            @Field("pancard") String pancard,
            @Field("adhaar_card") String adhaarCard
            );



    //change pin
    @FormUrlEncoded
    @POST("change_pin.php")
    Call<RegisterResponse> changePinAPI(
            @Field("uname") String uname,
            @Field("token") String token,
            @Field("user_id") String userId,
            @Field("old_pin") String oldPin,
            @Field("new_pin") String newPin

    );



    //forgot password api...
    @FormUrlEncoded
    @POST("forgot_password.php")
    Call<RegisterResponse> forgotPasswordAPI(
            @Field("uname") String uname,
            @Field("token") String token,
            @Field("forgot_email") String forgotEmail,
            @Field("updte") String update
    );



    //get outlet id
    @FormUrlEncoded
    @POST("get_outlet_id.php")
    Call<RegisterResponse> getOutletIdAPI(
            @Field("uname") String uname,
            @Field("token") String token,
            @Field("user_id") String userId,
            @Field("otp") String otp,
            @Field("name") String name,
            @Field("company_name") String companyName,
            @Field("outlet_type") String outletType,
            @Field("address") String address,
            @Field("pincode") String pincode,
            @Field("pan_number") String panNumber,
            @Field("adhar_number") String adharNumber
    );


    //getting plan list
    @FormUrlEncoded
    @POST("get_prepaid_plans.php")
    Call<PlanListResponse> getRechargePlansAPI(
            @Field("uname") String uname,
            @Field("token") String token,
            @Field("user_id") String userId,
            @Field("provider_id") String providerId,
            @Field("mobile_number") String mobileNumber
    );

//Get prepaid provider details Api....
    @FormUrlEncoded
    @POST("get_prepaid_provider_details.php")
    Call<ProviderDetailsModel> getProviderDetailsAPI(
            @Field("uname") String uname,
            @Field("token") String token,
            @Field("user_id") String userId,
            @Field("mobile") String mobile
    );


    //Get prepaid customer DTH details Api....
    @FormUrlEncoded
    @POST("get_dth_customer_details.php")
    Call<DthInfoResponse> dthInfoAPI(
            @Field("uname") String uname,
            @Field("token") String token,
            @Field("user_id") String userId,
            @Field("dth_number") String dthNumber,
            @Field("provider_id") String providerId
    );


    //get circle...
    @FormUrlEncoded
    @POST("get_circle.php")
    Call<GetCircleResponse> getCircleAPI(
            @Field("uname") String uname,
            @Field("token") String token
    );

//get fund request report api
    @FormUrlEncoded
    @POST("get_fund_requests.php")
    Call<RequestMoneyReportResponse> getRequestReportAPI(
            @Field("uname") String uname,
            @Field("token") String token,
            @Field("user_id") String userId,
            @Field("from_date") String fromDate,
            @Field("to_date") String toDate,
            @Field("ref_number") String refNumber
    );


    //get fund transfer report api
    @FormUrlEncoded
    @POST("get_fund_transfer_report.php")
    Call<FundTransferResponse> getSendMoneyReportAPI(
            @Field("uname") String uname,
            @Field("token") String token,
            @Field("user_id") String userId,
            @Field("from_date") String fromDate,
            @Field("to_date") String toDate,
            @Field("ref_number") String refNumber
    );


    //updating profile api
    @FormUrlEncoded
    @POST("update_profile.php")
    Call<UpdatedProfileResponse> updatedProfileAPI(
            @Field("uname") String uname,
            @Field("token") String token,
            @Field("user_id") String userId,
            @Field("name") String name,
            @Field("email") String email,
            @Field("mobile") String mobile,
            @Field("user_address") String userAddress,
            @Field("district") String district,
            @Field("state") String state,
            @Field("dob") String dob,
            @Field("company_name") String companyName,
            @Field("company_type") String companyType,
            @Field("gst_no") String gstNo,
            @Field("pancard") String pancard,
            @Field("adhaar_card") String adhaarCard
    );

    //getting all profile details
    @FormUrlEncoded
    @POST("get_profile.php")
    Call<EditProfileResponse> editProfileAPI(
            @Field("uname") String uname,
            @Field("token") String token,
            @Field("user_id") String userId
    );

//perform recharge
    @FormUrlEncoded
    @POST("recharge.php")
    Call<PrepaidRechargeResponse> rechargeAPI(
            @Field("uname") String uname,
            @Field("token") String token,
            @Field("user_id") String userId,
            @Field("amount") String amount,
            @Field("number") String number,
            @Field("provider") String provider,
            @Field("prepaid_circle") String prepaidCircle,
            @Field("special") String special,
            @Field("user_pin") String userPin
    );


    //get provider commission
    @FormUrlEncoded
    @POST("get_commission.php")
    Call<GetCommissionResponse> getCommissionAPI(
            @Field("uname") String uname,
            @Field("token") String token,
            @Field("user_id") String userId,
            @Field("recharge_provider") String rechargeProvider
    );


    //get transaction history
    @FormUrlEncoded
    @POST("recharge_history_list.php")
    Call<TransactionHistoryModel> getTransactionHistoryAPI(
            @Field("uname") String uname,
            @Field("token") String token,
            @Field("user_id") String userId,
            @Field("service_id") String serviceId,
            @Field("provider_id") String providerId,
            @Field("transaction_type") String transactionType,
            @Field("status") String status,
            @Field("from_date") String fromDate,
            @Field("to_date") String toDate,
            @Field("search_val") String searchVal
    );


    //fund_received report
    @FormUrlEncoded
    @POST("fund_received.php")
    Call<FundReceivedResponse> getFundReceivedAPI(
            @Field("uname") String uname,
            @Field("token") String token,
            @Field("user_id") String userId,
            @Field("from_date") String fromDate,
            @Field("to_date") String toDate,
            @Field("ref_number") String refNumber
    );


    //fetch electricity bill
    @FormUrlEncoded
    @POST("fetch_bill.php")
    Call<FetchBillResponse> fetchBillAPI(
            @Field("uname") String uname,
            @Field("token") String token,
            @Field("user_id") String userId,
            @Field("electricity_updte") String electricityUpdate,
            @Field("electricity_circle") String electricityCircle,
            @Field("electricity_mobile") String electricityMobile,
            @Field("electricity_account_number") String electricityAccountNumber,
            @Field("units") String units,
            @Field("city") String city,

            @Field("electricity_state") String electricityState
    );

    //get user list
    @FormUrlEncoded
    @POST("get_user_list.php")
    Call<UserListResponse> getUserListAPI(
            @Field("uname") String uname,
            @Field("token") String token,
            @Field("user_id") String userId
    );


    //outlet mobile verification
    @FormUrlEncoded
    @POST("outlet_otp.php")
    Call<OutletOtpModel> outletMobileAPI(
            @Field("uname") String uname,
            @Field("token") String token,
            @Field("user_id") String userId
    );


    //get tds gst
    @FormUrlEncoded
    @POST("get_tds_gst.php")
    Call<TdsGstResponse> getTdsGstAPI(
            @Field("uname") String uname,
            @Field("token") String token,
            @Field("user_id") String userId,
            @Field("recharge_amount") String rechargeAmount,
            @Field("recharge_provider") String rechargeProvider,
            @Field("type") String type
    );


    //get recharge page history..
    @FormUrlEncoded
    @POST("last_transaction.php")
    Call<LastTransactionResponse> getRechargeHistoryApi(
            @Field("uname") String uname,
            @Field("token") String token,
            @Field("user_id") String userId,
            @Field("service_type") String serviceType
    );


    //Electricity perform recharge
    @FormUrlEncoded
    @POST("recharge_electricity.php")
    Call<RechargeElectricityResponse> rechargeElectricityAPI(
            @Field("uname") String uname,
            @Field("token") String token,
            @Field("user_id") String userId,
            @Field("user_pin") String userPin,
            @Field("electricity_updte") String electricityUpdate,
            @Field("elec_amount") String elecAmount,
            @Field("electricity_circle") String electricityCircle,
            @Field("electricity_mobile") String electricityMobile,
            @Field("electricity_account_number") String electricityAccountNumber,
            @Field("requestId") String requestId,
            @Field("bill_number_elec") String billNumberElec,
            @Field("due_date") String dueDate,
            @Field("units") String units,
            @Field("city") String city,
            @Field("subdivision") String subdivision,
            @Field("electricity_state") String electricityState
    );


    //get top distributors
    @FormUrlEncoded
    @POST("top_distributor.php")
    Call<TopDistributorModel> topDistributorsAPI(
            @Field("uname") String uname,
            @Field("token") String token,
            @Field("user_id") String userId
    );

    //get top retailers

    @FormUrlEncoded
    @POST("top_retailer.php")
    Call<TopDistributorModel> topRetailerAPI(
            @Field("uname") String uname,
            @Field("token") String token,
            @Field("user_id") String userId
    );


//verify mobile and email otp
@FormUrlEncoded
@POST("verify_email_mobile_otp.php")
    Call<MobileEmailOTPResponse> verifyMobileEmailOTPApi(
            @Field("uname") String uname,
            @Field("token") String token,
            @Field("mobile_otp") String mobileOtp,
            @Field("email_otp") String emailOtp,
            @Field("user_id") String userId
    );

//verify login otp api...
    @FormUrlEncoded
    @POST("verify_otp.php")
    Call<LoginOtpResponse> verifyMobileOTPApi(
            @Field("uname") String uname,
            @Field("token") String token,
            @Field("otp") String otp,
            @Field("mobile") String mobile,
            @Field("user_history_id") String userHistoryId
    );


    //get commission structure
    @FormUrlEncoded
    @POST("commission_structure.php")
    Call<CommissionStructureModel> commissionStructureAPI(
            @Field("uname") String uname,
            @Field("token") String token,
            @Field("user_id") String userId,
            @Field("service_id") String serviceId
    );



}
