package com.example.module_base.recyclerview

/**
 * @describe             ======= RecyclerView的itemView的ViewType类型 ======
 */
interface ViewType {
    /**
     * itemView ViewType的映射值
     */
    fun getViewType(): Int
}
