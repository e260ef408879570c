// Stand-in for Google Play Billing (not served here): connects and answers unpaid.
package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;

public class Purchase {
  private final String productId;

  Purchase(String productId) {
    this.productId = productId;
  }

  public List<String> getProducts() {
    return Collections.singletonList(productId);
  }

  public String getPurchaseToken() {
    return "token-" + productId;
  }

  public String getOriginalJson() {
    return "{\"productId\":\"" + productId + "\",\"purchaseToken\":\"" + getPurchaseToken() + "\",\"purchaseState\":0,\"acknowledged\":true}";
  }

  public String getSignature() {
    return "";
  }

  public int getPurchaseState() {
    return PurchaseState.PURCHASED;
  }

  /**
   * Always true here, whereas the library reports whether each purchase was acknowledged.
   */
  public boolean isAcknowledged() {
    return true;
  }

  public interface PurchaseState {
    int UNSPECIFIED_STATE = 0;
    int PURCHASED = 1;
    int PENDING = 2;
  }
}
