/*
 * Exercises ListManagement's cart, wishlist and option helpers under Robolectric, with products
 * and variations built from small Gson JSON strings. Lists saved through one instance are read
 * back through a second instance built on the same application context, so the tests check that
 * data outlives the instance. Cart lookups take a product id and a variation id, and wishlist
 * lookups return an index. The empty-list test assumes each test starts with nothing saved.
 */
package com.dradatia.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dradatia.models.local.Cart;
import com.dradatia.models.local.Option;
import com.dradatia.models.woocommerce.Product;
import com.dradatia.models.woocommerce.Variation;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ListManagementTest {

    private final ListManagement listManagement = new ListManagement(RuntimeEnvironment.getApplication());
    private final Gson gson = new Gson();

    /**
     * Builds a product with a given id, name "P" plus the id, and price "100"; for example,
     * product(5) is named P5.
     */
    private Product product(int id) {
        return gson.fromJson("{\"id\":" + id + ",\"name\":\"P" + id + "\",\"price\":\"100\"}", Product.class);
    }

    /**
     * Builds a variation whose two attributes, Color and Size, carry the given options, so that
     * getVariation has attribute pairs to match against.
     */
    private Variation variation(int id, String color, String size) {
        return gson.fromJson("{\"id\":" + id + ",\"attributes\":[{\"name\":\"Color\",\"option\":\"" + color
                + "\"},{\"name\":\"Size\",\"option\":\"" + size + "\"}]}", Variation.class);
    }

    @Test
    public void cartLinesAreKeptAndFoundByProductAndVariation() {
        List<Cart> cart = new ArrayList<>();
        cart.add(new Cart(product(1), null, 2));
        cart.add(new Cart(product(2), variation(21, "red", "M"), 1));
        cart.add(new Cart(product(2), variation(22, "blue", "L"), 3));
        listManagement.saveDataCart(cart);

        // A fresh ListManagement reads what the first one saved, so the cart must be kept outside
        // the instance.
        List<Cart> loaded = new ListManagement(RuntimeEnvironment.getApplication()).loadDataCart();
        assertEquals(3, loaded.size());
        // Index 2 holding quantity 3 shows that lines come back in the order they were saved.
        assertEquals(3, loaded.get(2).getQuantity());
        // a line without a variation is variation 0
        assertTrue(listManagement.isExistInCart(loaded, 1, 0));
        // Product 2 only has lines for variations 21 and 22, so asking for variation 0 finds
        // nothing.
        assertFalse(listManagement.isExistInCart(loaded, 2, 0));
        assertEquals(2, listManagement.getPositionInCart(loaded, 2, 22));
        // A product with no line gives -1 rather than an exception.
        assertEquals(-1, listManagement.getPositionInCart(loaded, 3, 0));
    }

    @Test
    public void nothingSavedLoadsEmptyLists() {
        // With nothing saved, both loaders return empty lists rather than null.
        assertTrue(listManagement.loadDataCart().isEmpty());
        assertTrue(listManagement.loadDataWishlist().isEmpty());
    }

    @Test
    public void wishlistAnswersThePositionOfAProduct() {
        listManagement.saveDataWishlist(Arrays.asList(product(5), product(7)));
        List<Product> wishlist = listManagement.loadDataWishlist();
        // The answer is the index in the list, not a flag: product 7 is second, so 1, and a
        // missing id gives -1.
        assertEquals(1, listManagement.isExistInWishlist(wishlist, 7));
        assertEquals(-1, listManagement.isExistInWishlist(wishlist, 9));
    }

    @Test
    public void selectedOptionsPickTheMatchingVariation() {
        List<Option> options = new ArrayList<>();
        options.add(new Option("Color", "red"));
        options.add(new Option("Size", "M"));
        // choosing again replaces the option of that attribute, ignoring case
        assertTrue(listManagement.isExistInOption(options, "color", "blue"));
        // An attribute that is not among the options gives false.
        assertFalse(listManagement.isExistInOption(options, "Material", "wool"));
        // The options are now Color "blue" and Size "l", which differ only in case from variation
        // 22's "Blue" and "L".
        options.get(1).setOption("l");

        List<Variation> variations = Arrays.asList(variation(21, "red", "M"), variation(22, "Blue", "L"));
        // Variation 22 is matched on both attributes even though the case differs, so option
        // values are compared ignoring case.
        assertEquals(22, listManagement.getVariation(variations, options).getId().intValue());

        options.get(1).setOption("XL");
        // "XL" matches no variation's Size, so getVariation returns null rather than a partial
        // match.
        assertNull(listManagement.getVariation(variations, options));
    }
}
