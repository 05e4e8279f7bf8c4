/*
 * Holds the last price list passed to updatePrices in memory and looks up prices by id.
 */
package com.vellara.app.localData

import com.vellara.mvp.model.entity.hero.Price

object PriceCache {

    private var prices: List<Price>? = null

    /**
     * Returns the first price whose id matches. Returns null when no list is set, the list is
     * empty, or nothing matches.
     */
    fun findPrice(id: Int): Price? {
        val list = this.prices ?: return null
        val data = ArrayList<Price>()
        for (item in list) {
            if (item.id == id) {
                data.add(item)
            }
        }

        if (data.isNotEmpty()) {
            return data[0]
        }

        return null
    }

    fun updatePrices(prices: List<Price>?) {
        this.prices = prices
    }

}
