// Stand-in for Google Play Billing (not served here): connects and answers unpaid.
package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;

public final class ProductDetails {
  private final String productId;

  ProductDetails(String productId) {
    this.productId = productId;
  }

  public String getProductId() {
    return productId;
  }

  public List<SubscriptionOfferDetails> getSubscriptionOfferDetails() {
    return Collections.singletonList(new SubscriptionOfferDetails(productId));
  }

  public static final class SubscriptionOfferDetails {
    private final String offerToken;

    SubscriptionOfferDetails(String productId) {
      offerToken = "offer-" + productId;
    }

    public String getOfferToken() {
      return offerToken;
    }

    public PricingPhases getPricingPhases() {
      return new PricingPhases();
    }
  }

  public static final class PricingPhases {
    public List<PricingPhase> getPricingPhaseList() {
      return Collections.singletonList(new PricingPhase());
    }
  }

  public static final class PricingPhase {
    /**
     * Every product gets this same price and period here, unlike the library, which reports what
     * Play holds.
     */
    public String getFormattedPrice() {
      return "$1.00";
    }

    public String getBillingPeriod() {
      return "P1M";
    }
  }
}
