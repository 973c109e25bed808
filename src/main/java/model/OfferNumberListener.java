package model;

/** Gets the result of a masked-number lookup. */
public interface OfferNumberListener {
    void onOfferNumberResult(OfferNumberResult result);
}
