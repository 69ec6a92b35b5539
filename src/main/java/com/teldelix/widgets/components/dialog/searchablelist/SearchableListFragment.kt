/*
 * A fragment that lists items in a RecyclerView above a search box, filtering them by name as the
 * user types and returning a chosen item through a callback. The adapter reports taps to an
 * internal callback, which records the selection, forwards it to `onSelectedItem` and goes back
 * 100 ms later. `title` and `hintSearch` may be set before or after the view exists: their setters
 * write to the binding only when it is present, and `setupViews` applies the stored values once it
 * is created.
 */
package com.teldelix.widgets.components.dialog.searchablelist

import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teldelix.widgets.components.dialog.searchablelist.adapter.SearchableAdapter
import com.teldelix.widgets.components.dialog.searchablelist.model.SearchableVO
import com.teldelix.widgetsdemo.R
import com.teldelix.widgetsdemo.databinding.BottomSheetSearchableListBinding
import java.util.Locale

class SearchableListFragment<out T : SearchableVO, VH : RecyclerView.ViewHolder, SA : SearchableAdapter<@UnsafeVariance T, VH>>(

    val dataList: List<T>,

    adapter: SA? = null,

    private var preSelectedItem: @UnsafeVariance T? = null,

    val onSelectedItem: (@UnsafeVariance T?) -> Unit

) : Fragment() {

    companion object {
        const val TAG = "SearchableListBottomSheetDialog"
        const val DEFAULT_HINT = ""
        const val DEFAULT_TITLE = ""
    }

    var binding: BottomSheetSearchableListBinding? = null

    var title: String = DEFAULT_TITLE
        set(value) {
            field = value
            binding?.let { it.tvTitle.text = value }
        }

    var hintSearch: String = DEFAULT_HINT
        set(value) {
            field = value
            binding?.let { it.etSearchBox.hint = value }
        }

    // Remembers the chosen item and closes the list shortly afterwards
    private val onSelectedItemAdapter: (@UnsafeVariance T?) -> Unit = { selectedItem ->
        this.preSelectedItem = selectedItem
        onSelectedItem(selectedItem)
        Handler().postDelayed({
            onBackPressed()
        }, 100)
    }

    /**
     * When no adapter is passed, a default one is built from the data, the preselection and the
     * internal callback. That callback must be declared above this line, because properties
     * initialise in order. A constructor value bypasses the setter, so the list is bound later in
     * `setupViews`.
     */
    var adapter: SA? = adapter ?: SearchableAdapter<T, VH>(dataList, preSelectedItem, onSelectedItemAdapter) as SA
        set(value) {
            field = value
            // A replacement adapter receives the current selection and the internal callback, then
            // is bound to the list if the view already exists.
            value?.preSelectedItem = preSelectedItem
            value?.onSelectedItem = onSelectedItemAdapter
            setupList(value)
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = BottomSheetSearchableListBinding.inflate(inflater)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    private fun onBackPressed() {
        // Going back pops this fragment's own child back stack when it has entries; otherwise the
        // host activity handles the back press.
        if (childFragmentManager.backStackEntryCount == 0) {
            activity?.onBackPressed()
        } else {
            childFragmentManager.popBackStack()
        }
    }

    /**
     * Filtered results are pushed only when the adapter is a `SearchableAdapter`; any other
     * adapter type ignores the search.
     */
    private fun setDataList(dataList: List<T>) {
        (adapter as? SearchableAdapter<T, VH>)?.setDataList(dataList)
    }

    private fun setupList(adapter: RecyclerView.Adapter<out RecyclerView.ViewHolder?>?) = binding?.let {
        it.rvAccountCard.apply {
            this.adapter = adapter as RecyclerView.Adapter<*>?
            this.layoutManager = LinearLayoutManager(this.context)
        }
    }

    private fun setupViews() {

        setupList(adapter)

        binding?.let { viewBinding ->
            viewBinding.etSearchBox.apply {
                // A stored hint is applied here; otherwise the search string is used.
                hint = if (hintSearch == DEFAULT_HINT) getString(R.string.search) else hintSearch
                addTextChangedListener(object : TextWatcher {

                    override fun afterTextChanged(text: Editable?) {}
                    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
                    // Each keystroke filters the full `dataList` again, not the previous result,
                    // using a case-insensitive prefix match. For example, "ca" keeps "Card" and
                    // "cash" but drops "Acme". An item whose name is null throws here.
                    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                        val filteredList: ArrayList<T> = ArrayList()
                        for (item: @UnsafeVariance T in dataList) {
                            if (item.name!!.lowercase(Locale.getDefault())
                                    .startsWith(text.toString().lowercase(Locale.getDefault()))
                            ) {
                                filteredList.add(item)
                            }
                        }
                        setDataList(filteredList)
                    }
                })
            }

            // The title is applied here because a value set before `onCreateView` found no binding
            // to update.
            viewBinding.tvTitle.text = title
            viewBinding.ivArrowBack.setOnClickListener {
                onBackPressed()
            }
        }
    }
}
