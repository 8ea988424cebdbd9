package app.recharge.redpay.Models;

/**
 * Item type of the home screen's list. Empty: nothing reads it yet.
 */
public class HomeTextIcons {
}
