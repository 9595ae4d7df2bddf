/*
 * Adds an array of CategroyModel to MKBaseResponse; it is null until set, and the getter returns
 * the same array instance.
 */
package com.fenvavex.dev_business.model.store;

import com.fenvavex.dev_business.model.base.MKBaseResponse;

public class StoreCategroyResponse extends MKBaseResponse {
   private CategroyModel[] categorys;

    public CategroyModel[] getCategorys() {
        return categorys;
    }

    public void setCategorys(CategroyModel[] categorys) {
        this.categorys = categorys;
    }
}
