/*
 * An empty model that satisfies the commodity-details contract's Model type; it declares no
 * members.
 */
package com.example.module_signin.mvp.model

import com.example.module_signin.mvp.contract.IntegralCommodityDetailsContract

class IntegralCommodityDetailsModel : IntegralCommodityDetailsContract.Model {

}
