/*
 * Holds one row of a per-category report that Gson fills. For each category, such as travel or
 * utility, there is a plain key and a key with the same stem plus "_tt". The row also carries
 * total and user_details. Every value stays a String, and the getters and setters only read or
 * replace one field each. A key absent from the JSON leaves its field null.
 */
package app.recharge.redpay.Models.TopDistributorModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResultDatum{

	/**
	 * Each "_tt" key is mapped to its own field, separate from the plain key of the same stem.
	 * Swapping two annotation strings would silently swap the values.
	 */
	@SerializedName("gift_card_tt")
	@Expose
	private String giftCardTt;
	@SerializedName("gift_card")
	@Expose
	private String giftCard;
	@SerializedName("financial_tt")
	@Expose
	private String financialTt;
	@SerializedName("travel")
	@Expose
	private String travel;
	@SerializedName("financial")
	@Expose
	private String financial;
	@SerializedName("utility_tt")
	@Expose
	private String utilityTt;
	@SerializedName("travel_tt")
	@Expose
	private String travelTt;
	/**
	 * Gson matches keys exactly, so this field fills only while the annotation keeps the spelling
	 * "recahrge". The getter and setter names follow the field name.
	 */
	@SerializedName("recahrge")
	@Expose
	private String recahrge;
	@SerializedName("subscription_tt")
	@Expose
	private String subscriptionTt;
	/**
	 * Nothing here derives total from the category values; it holds whatever the JSON sends, so it
	 * need not equal their sum.
	 */
	@SerializedName("total")
	@Expose
	private String total;
	/**
	 * Read as a single String. If the JSON sends an object or array under this key, Gson stops
	 * parsing with a syntax error.
	 */
	@SerializedName("user_details")
	@Expose
	private String userDetails;
	@SerializedName("egovernance_tt")
	@Expose
	private String egovernanceTt;
	@SerializedName("recahrge_tt")
	@Expose
	private String recahrgeTt;
	@SerializedName("utility")
	@Expose
	private String utility;
	@SerializedName("egovernance")
	@Expose
	private String egovernance;
	@SerializedName("subscription")
	@Expose
	private String subscription;
	@SerializedName("ticket_booking")
	@Expose
	private String ticketBooking;
	@SerializedName("ticket_booking_tt")
	@Expose
	private String ticketBookingTt;

	public String getUserDetails() {
		return userDetails;
	}

	public void setUserDetails(String userDetails) {
		this.userDetails = userDetails;
	}

	public String getRecahrge(){
		return recahrge;
	}

	public void setRecahrge(String recahrge){
		this.recahrge = recahrge;
	}

	public String getRecahrgeTt(){
		return recahrgeTt;
	}

	public void setRecahrgeTt(String recahrgeTt){
		this.recahrgeTt = recahrgeTt;
	}

	public String getFinancial(){
		return financial;
	}

	public void setFinancial(String financial){
		this.financial = financial;
	}

	public String getFinancialTt(){
		return financialTt;
	}

	public void setFinancialTt(String financialTt){
		this.financialTt = financialTt;
	}

	public String getUtility(){
		return utility;
	}

	public void setUtility(String utility){
		this.utility = utility;
	}

	public String getUtilityTt(){
		return utilityTt;
	}

	public void setUtilityTt(String utilityTt){
		this.utilityTt = utilityTt;
	}

	public String getTravel(){
		return travel;
	}

	public void setTravel(String travel){
		this.travel = travel;
	}

	public String getTravelTt(){
		return travelTt;
	}

	public void setTravelTt(String travelTt){
		this.travelTt = travelTt;
	}

	public String getGiftCard(){
		return giftCard;
	}

	public void setGiftCard(String giftCard){
		this.giftCard = giftCard;
	}

	public String getGiftCardTt(){
		return giftCardTt;
	}

	public void setGiftCardTt(String giftCardTt){
		this.giftCardTt = giftCardTt;
	}

	public String getEgovernance(){
		return egovernance;
	}

	public void setEgovernance(String egovernance){
		this.egovernance = egovernance;
	}

	public String getEgovernanceTt(){
		return egovernanceTt;
	}

	public void setEgovernanceTt(String egovernanceTt){
		this.egovernanceTt = egovernanceTt;
	}

	public String getSubscription(){
		return subscription;
	}

	public void setSubscription(String subscription){
		this.subscription = subscription;
	}

	public String getSubscriptionTt(){
		return subscriptionTt;
	}

	public void setSubscriptionTt(String subscriptionTt){
		this.subscriptionTt = subscriptionTt;
	}

	public String getTicketBooking(){
		return ticketBooking;
	}

	public void setTicketBooking(String ticketBooking){
		this.ticketBooking = ticketBooking;
	}

	public String getTicketBookingTt(){
		return ticketBookingTt;
	}

	public void setTicketBookingTt(String ticketBookingTt){
		this.ticketBookingTt = ticketBookingTt;
	}

	public String getTotal() {
		return total;
	}

	public void setTotal(String total) {
		this.total = total;
	}
}
