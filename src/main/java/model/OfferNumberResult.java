package model;

/** The answer of a masked-number lookup. */
public class OfferNumberResult extends LoginAuthResult {
}
