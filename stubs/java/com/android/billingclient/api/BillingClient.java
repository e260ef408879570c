// Stand-in for Google Play Billing (not served here): connects and answers unpaid; testPurchasedProducts is set only by tests.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class BillingClient {
  public static final Set<String> testPurchasedProducts = new CopyOnWriteArraySet<>();
  private final PurchasesUpdatedListener listener;
  private boolean ready;

  private BillingClient(PurchasesUpdatedListener listener) {
    this.listener = listener;
  }

  public static Builder newBuilder(Context context) {
    return new Builder();
  }

  public boolean isReady() {
    return ready;
  }

  /**
   * Here the connection always succeeds at once, with OK posted to the main looper and
   * onBillingServiceDisconnected never called; the library binds to the Play Store service and can
   * report failure.
   */
  public void startConnection(BillingClientStateListener stateListener) {
    ready = true;
    post(() -> stateListener.onBillingSetupFinished(result(BillingResponseCode.OK)));
  }

  public void endConnection() {
    ready = false;
  }

  public BillingResult isFeatureSupported(String feature) {
    return result(ready ? BillingResponseCode.OK : BillingResponseCode.SERVICE_DISCONNECTED);
  }

  /**
   * Shows no purchase screen: the listener always gets ITEM_ALREADY_OWNED or USER_CANCELED with
   * null purchases, decided by testPurchasedProducts.
   */
  public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
    boolean owned = false;
    for (BillingFlowParams.ProductDetailsParams p : params.productDetailsParamsList) {
      owned |= p != null && testPurchasedProducts.contains(p.productDetails.getProductId());
    }
    int code = owned ? BillingResponseCode.ITEM_ALREADY_OWNED : BillingResponseCode.USER_CANCELED;
    post(() -> listener.onPurchasesUpdated(result(code), null));
    return result(BillingResponseCode.OK);
  }

  public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener responseListener) {
    List<ProductDetails> fetched = new ArrayList<>();
    List<UnfetchedProduct> unfetched = new ArrayList<>();
    for (QueryProductDetailsParams.Product p : params.productList) {
      if (testPurchasedProducts.contains(p.productId)) fetched.add(new ProductDetails(p.productId));
      else unfetched.add(new UnfetchedProduct(p.productId));
    }
    post(() -> responseListener.onProductDetailsResponse(result(BillingResponseCode.OK), new QueryProductDetailsResult(fetched, unfetched)));
  }

  /**
   * Ignores params and returns every id in testPurchasedProducts, whatever product type was asked
   * for.
   */
  public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener responseListener) {
    List<Purchase> purchases = new ArrayList<>();
    for (String productId : testPurchasedProducts) purchases.add(new Purchase(productId));
    post(() -> responseListener.onQueryPurchasesResponse(result(BillingResponseCode.OK), Collections.unmodifiableList(purchases)));
  }

  public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener responseListener) {
    post(() -> responseListener.onAcknowledgePurchaseResponse(result(BillingResponseCode.OK)));
  }

  private static BillingResult result(int responseCode) {
    return new BillingResult(responseCode, "");
  }

  private static void post(Runnable runnable) {
    new Handler(Looper.getMainLooper()).post(runnable);
  }

  public static class Builder {
    private PurchasesUpdatedListener listener;

    public Builder enablePendingPurchases(PendingPurchasesParams params) {
      return this;
    }

    public Builder setListener(PurchasesUpdatedListener listener) {
      this.listener = listener;
      return this;
    }

    public BillingClient build() {
      return new BillingClient(listener);
    }
  }

  public interface BillingResponseCode {
    int SERVICE_DISCONNECTED = -1;
    int OK = 0;
    int USER_CANCELED = 1;
    int SERVICE_UNAVAILABLE = 2;
    int BILLING_UNAVAILABLE = 3;
    int ITEM_ALREADY_OWNED = 7;
    int NETWORK_ERROR = 12;
  }

  public interface ProductType {
    String SUBS = "subs";
  }

  public interface FeatureType {
    String SUBSCRIPTIONS = "subscriptions";
  }
}
