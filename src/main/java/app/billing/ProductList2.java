package app.billing;

import java.util.List;

/** Grab a list of products and their associated productType */
@Deprecated
public final class ProductList2 {
    public String productType;
    /**
     * This is a raw List, so the element type is not checked at compile time.
     */
    public List products;
}
