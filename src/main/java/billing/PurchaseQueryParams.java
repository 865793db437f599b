package billing;

/**
 * Parameters of a purchases query: the product type ("subs").
 */
public final class PurchaseQueryParams {
    public final String productType;

    public PurchaseQueryParams(Builder builder) {
        this.productType = builder.productType;
    }

    public static final class Builder {
        public String productType;
    }
}
