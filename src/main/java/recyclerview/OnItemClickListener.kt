package recyclerview

/** A click on one row of a [BaseRecyclerViewAdapter]: its data index and its data. */
interface OnItemClickListener<T> {
    fun onClick(position: Int, data: T)
}
