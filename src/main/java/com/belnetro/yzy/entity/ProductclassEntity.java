package com.belnetro.yzy.entity;

import java.util.List;

/**
 * The specs of a product to choose from (FHADMINM/appProduct/queryProCatagory).
 */
public class ProductclassEntity extends BaseResult<List<DepositEntity.CataPdBean>> {
}
