// Stand-in for the China Telecom one-tap login SDK (a carrier sign-in service, not served): not the vendor's code; only the members this app calls; no carrier gateway is reached.
package cn.com.chinatelecom.account.api;

/** Gets a request's result as JSON text: "result" (0 = success), "msg", and "data" on success. */
public interface ResultListener {
    void onResult(String result);
}
