package com.example.module_base.utils.recyclerview

import com.example.module_base.recyclerview.BaseViewHolder2

/**
 * The holder of BaseAdapterKotlin rows: the same class as BaseViewHolder2, which some bindData
 * overrides name instead.
 */
typealias RViewHolder = BaseViewHolder2
