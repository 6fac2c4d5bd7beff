/*
 * Shows a navigation list of NavItem subclasses, using each row's layout id as its view type. An
 * expandable row hosts a nested NavAdapter over its subList and passes down the outer data and its
 * own position, so secondary rows can reach the parent list. When the shared clickListener returns
 * true, the clicked holder clears selection across the whole list, including nested sublists, and
 * marks the clicked item. resources and layoutInflater are set in onAttachedToRecyclerView, so
 * attaching must happen before onCreateViewHolder or secondaryItemHeight runs.
 */
package com.bravevan.core.nav

import android.animation.ValueAnimator
import android.content.res.Resources
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bravevan.core.R
import com.bravevan.myapplication.databinding.RowNavExpandableBinding
import com.bravevan.myapplication.databinding.RowNavPrimaryBinding
import com.bravevan.myapplication.databinding.RowNavSecondaryBinding
import com.bravevan.data.restructure.ui.nav.NavExpandable
import com.bravevan.data.restructure.ui.nav.NavItem
import com.bravevan.data.restructure.ui.nav.NavPrimary
import com.bravevan.data.restructure.ui.nav.NavSecondary
import com.bravevan.data.restructure.ui.nav.NavSeparator

/**
 * parentData and parentPosition matter only for the nested adapter built by ExpandableViewHolder;
 * the defaults describe a top-level list.
 */
class NavAdapter(
    private val data: MutableList<NavItem>,
    private val parentData: List<NavItem> = mutableListOf(),
    private val parentPosition: Int = RecyclerView.NO_POSITION
) :
    RecyclerView.Adapter<NavAdapter.NavViewHolder<out NavItem>>() {

    /**
     * Both are lateinit and filled on attach; reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var resources: Resources
    private lateinit var layoutInflater: LayoutInflater
    /**
     * A true result means the click is consumed and selection moves to the clicked item; null or
     * false leaves selection unchanged.
     */
    private var clickListener: ((item: NavItem) -> Boolean)? = null

    /**
     * Sizes a fully expanded nested list at 50dp per child: 3 children at density 2.0 give 3 * 100
     * = 300 px; the cast means only expandable positions may be passed.
     */
    private fun secondaryItemHeight(position: Int): Int {
        val navExpandable = data[position] as NavExpandable
        return navExpandable.subList.size *
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50f, resources.displayMetrics).toInt()
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        resources = recyclerView.resources
        layoutInflater = LayoutInflater.from(recyclerView.context)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): NavViewHolder<out NavItem> {
        // The view type is a layout resource id, so it is inflated directly.
        val view = layoutInflater.inflate(viewType, parent, false)
        return when (viewType) {
            R.layout.row_nav_secondary -> {
                SecondaryViewHolder(parentPosition, RowNavSecondaryBinding.bind(view))
            }
            R.layout.row_nav_primary -> {
                PrimaryViewHolder(RowNavPrimaryBinding.bind(view))
            }
            R.layout.row_nav_separator -> {
                SeparatorViewHolder(view)
            }
            else -> {
                // Reached for row_nav_expandable, the only remaining type that getItemViewType
                // returns.
                ExpandableViewHolder(RowNavExpandableBinding.bind(view))
            }
        }

    }

    override fun getItemViewType(position: Int): Int {
        // Any other NavItem subclass throws, so every item in data must be one of the four handled
        // types.
        return when (data[position]) {
            is NavSecondary -> {
                R.layout.row_nav_secondary
            }
            is NavPrimary -> {
                R.layout.row_nav_primary
            }
            is NavExpandable -> {
                R.layout.row_nav_expandable
            }
            is NavSeparator -> {
                R.layout.row_nav_separator
            }
            else -> {
                throw RuntimeException("${data[position]::class} should be one of NavExpandable, NavPrimary, NavSecondary")
            }
        }
    }

    override fun onBindViewHolder(holder: NavViewHolder<out NavItem>, position: Int) {
        // getItem casts data[position] to the holder's own type; it matches because the view type
        // was chosen from that item's class.
        holder.bind(position)
    }

    private inner class PrimaryViewHolder(private val binding: RowNavPrimaryBinding) :
        NavViewHolder<NavPrimary>(binding.root) {

        override fun bind(position: Int) {
            val item = getItem(position)
            binding.item = item
            binding.executePendingBindings()
            itemView.setOnClickListener {
                // Read at click time rather than using the bound position, since the row may have
                // moved; NO_POSITION while the row is pending or removed.
                val position = bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    val consumeClick = clickListener?.invoke(data[position])
                    if (consumeClick == true) {
                        selectItem(position)
                    }
                }
            }
        }

        private fun selectItem(clickedItemPosition: Int) {
            // Clears selected on every item, recursing into expandables' sublists, before marking
            // the clicked one.
            unSelectAllIn(data)
            data[clickedItemPosition].selected = true
        }

        private fun unSelectAllIn(navItems: List<NavItem>) {
            for (navItem in navItems) {
                if (navItem is NavExpandable) {
                    unSelectAllIn(navItem.subList)
                    navItem.selected = false
                } else {
                    navItem.selected = false
                }
            }
        }

    }

    private inner class SecondaryViewHolder(
        private val parentPosition: Int,
        private val binding: RowNavSecondaryBinding
    ) :
        NavViewHolder<NavSecondary>(binding.root) {

        override fun bind(position: Int) {
            val item = getItem(position)
            binding.item = item
            binding.executePendingBindings()
            itemView.setOnClickListener {
                val position = bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    // position is an index within this nested adapter, which equals the index in
                    // the expandable's subList because the nested data was built from that subList
                    // in the same order.
                    val expandable = parentData[parentPosition] as NavExpandable
                    val item: NavSecondary = expandable.subList[position] as NavSecondary
                    val consumeClick = clickListener?.invoke(item)
                    if (consumeClick == true) {
                        selectItem(position)
                    }
                }
            }
        }

        private fun selectItem(clickedItemPosition: Int) {
            // Clearing starts from the outer list, so selecting a secondary also deselects
            // primaries and children of other expandables.
            unSelectAllIn(parentData)
            ((parentData[parentPosition] as NavExpandable).subList[clickedItemPosition] as NavSecondary).selected =
                true
        }

        private fun unSelectAllIn(navItems: List<NavItem>) {
            for (navItem in navItems) {
                if (navItem is NavExpandable) {
                    unSelectAllIn(navItem.subList)
                    navItem.selected = false
                } else {
                    navItem.selected = false
                }
            }
        }

    }

    private inner class ExpandableViewHolder(private val binding: RowNavExpandableBinding) :
        NavViewHolder<NavExpandable>(binding.root) {

        override fun bind(position: Int) {
            val item = getItem(position)
            binding.item = item
            binding.executePendingBindings()

            // The nested list is a new list holding the same item objects, so selection flags
            // changed through parentData show up in the nested rows.
            val adapter = NavAdapter(item.subList.toMutableList(), data, position)
            adapter.clickListener = clickListener
            binding.recyclerView.adapter = adapter

            // On bind the height is set without animation, so a recycled row matches the item's
            // current expanded state.
            if (item.expanded) {
                binding.recyclerView.layoutParams.height = secondaryItemHeight(position)
            } else {
                binding.recyclerView.layoutParams.height = 0
            }
            binding.recyclerView.requestLayout()

            itemView.setOnClickListener {
                val position = bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    // item is the object captured at bind time; the animation direction follows
                    // its current expanded flag.
                    if (item.expanded) {
                        animateHeight(
                            binding.recyclerView,
                            secondaryItemHeight(position),
                            0
                        )
                    } else {
                        animateHeight(
                            binding.recyclerView,
                            0,
                            secondaryItemHeight(position)
                        )
                    }
                    // Flipped right after the animation starts, so the next click or rebind reads
                    // the new state.
                    item.expanded = !item.expanded
                }
            }
        }

    }

    private fun animateHeight(view: View, fromHeight: Int, toHeight: Int) {
        // Each animation frame writes the interpolated height into the layout params and requests
        // layout, so the row grows or shrinks over 500 ms.
        val heightAnimator = ValueAnimator.ofInt(fromHeight, toHeight)
        heightAnimator.addUpdateListener { anim ->
            view.layoutParams.height = anim.animatedValue as Int
            view.requestLayout()
        }
        heightAnimator.duration = 500 // Set the animation duration in milliseconds
        heightAnimator.start()
    }

    private inner class SeparatorViewHolder(binding: View) :
        NavViewHolder<NavSeparator>(binding) {

        /**
         * Separators carry no data to bind.
         */
        override fun bind(position: Int) {
        }

    }

    abstract inner class NavViewHolder<T : NavItem>(binding: View) :
        RecyclerView.ViewHolder(binding) {

        /**
         * Unchecked cast; it holds as long as the view type in getItemViewType was chosen from the
         * item's class.
         */
        @Suppress("UNCHECKED_CAST")
        fun getItem(position: Int): T {
            return data[position] as T
        }

        abstract fun bind(position: Int)
    }

    /**
     * Searches only top-level items, and throws NoSuchElementException when no id matches.
     */
    fun getItem(id: String): NavItem {
        return data.first { it.id == id }
    }

    fun updateItem(item: NavItem) {
        // indexOfFirst returns -1 for no match, which equals RecyclerView.NO_POSITION, so unknown
        // ids are ignored.
        val index = data.indexOfFirst { it.id == item.id }
        if (index != RecyclerView.NO_POSITION) {
            data[index] = item
            notifyItemChanged(index)
        }
    }

    fun updateTitle(id: String, title: String) {
        val index = data.indexOfFirst { it.id == id }
        if (index != RecyclerView.NO_POSITION) {
            // Changes the title on the existing item object instead of replacing it.
            data[index].title = title
            notifyItemChanged(index)
        }
    }

    fun setOnItemClickListener(clickListener: (NavItem) -> Boolean) {
        this.clickListener = clickListener
    }

    fun selectItem(categoryId: String) {
        // Flattens one level: each expandable is replaced by its children, so expandables
        // themselves are neither matched nor cleared here.
        val allItems = mutableListOf<NavItem>().apply {
            data.forEach { navItem ->
                if (navItem is NavExpandable) {
                    addAll(navItem.subList)
                } else {
                    add(navItem)
                }
            }
        }

        val itemIndex = allItems.indexOfFirst {
            it.id == categoryId
        }
        if (itemIndex != RecyclerView.NO_POSITION) {
            allItems.forEach {
                it.selected = false
            }
            allItems[itemIndex].selected = true
            // Rebinding every row also recreates each nested adapter, so secondary rows show the
            // new flags.
            notifyDataSetChanged()
        }
    }

}
