// Stand-in for Google Play Billing (not served here): connects and answers unpaid.
package com.android.billingclient.api;

public interface ProductDetailsResponseListener {
  void onProductDetailsResponse(BillingResult billingResult, QueryProductDetailsResult productDetailsResult);
}
