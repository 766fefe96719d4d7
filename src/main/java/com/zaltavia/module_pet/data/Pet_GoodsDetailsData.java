/*
 * A read-only record of one food. Gson fills the private fields by name from JSON, and
 * Serializable lets the record travel whole in an Intent extra.
 */
package com.zaltavia.module_pet.data;

import java.io.Serializable;

/**
 * One pet food of assets/foods.json.
 */
public class Pet_GoodsDetailsData implements Serializable {
    private String title;
    private String desc;
    private String marketingMainPic;
    private double actualPrice;

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getMarketingMainPic() {
        return marketingMainPic;
    }

    public double getActualPrice() {
        return actualPrice;
    }
}
