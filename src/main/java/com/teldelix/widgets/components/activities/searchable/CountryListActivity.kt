/*
 * Shows a searchable list of country prefixes and returns the one the user taps. onCreate inflates
 * the binding, styles the toolbar and system bars, and reads a CountryPrefixWrapperVO from the
 * DATA_COUNTRY extra into dataList and preSelectedItem. setupViews then builds a
 * CountrySearchableAdapter from those values and attaches it to the RecyclerView. Each change to
 * the search box filters dataList and pushes the result into the adapter. A tap puts the item
 * under SELECTED_ITEM in a RESULT_OK intent and finishes the activity.
 */
package com.teldelix.widgets.components.activities.searchable

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teldelix.widgets.base.BaseActivity
import com.teldelix.widgets.components.activities.searchable.adapter.CountrySearchableAdapter
import com.teldelix.widgets.components.inputPhoneViewWrapper.CountryPrefixVO
import com.teldelix.widgets.components.inputPhoneViewWrapper.CountryPrefixWrapperVO
import com.teldelix.widgetsdemo.R
import com.teldelix.widgetsdemo.databinding.ActivitySearchableListBinding
import java.util.Locale

class CountryListActivity : BaseActivity() {
    /**
     * Full, unfiltered list from the launching intent. Every search filters this list rather than
     * the adapter's current one, so deleting characters brings rows back.
     */
    private var dataList: List<CountryPrefixVO> = arrayListOf()
    private var preSelectedItem: CountryPrefixVO? = null
    lateinit var binding: ActivitySearchableListBinding
    /**
     * Passed to every adapter as its click callback. It stores the choice, sets RESULT_OK with the
     * item under SELECTED_ITEM and finishes.
     */
    private val onSelectedItemAdapter: (CountryPrefixVO) -> Unit = { countryPrefixVO ->
        preSelectedItem = countryPrefixVO

        Intent().apply {
            putExtra(SELECTED_ITEM, countryPrefixVO)
            setResult(Activity.RESULT_OK, this)
        }
        finish()
    }
    /**
     * Built at construction, when dataList is still empty and preSelectedItem is null. The setter
     * copies the current selection and callback into any new adapter and attaches it through
     * setupList, which touches binding, so it may only be assigned after onCreate has inflated
     * binding.
     */
    var adapter: CountrySearchableAdapter = CountrySearchableAdapter(
        data = dataList,
        preSelectedItem = preSelectedItem,
        onSelectedItem = onSelectedItemAdapter
    )
        set(value) {
            field = value
            value.preSelectedItem = preSelectedItem
            value.onSelectedItem = onSelectedItemAdapter
            setupList(value)
        }

    private fun loadToolbarAndNavBar(context: Context, toolbar: Toolbar) {
        toolbar.apply {
            title = resources.getText(R.string.searchable_list_title_country)
            setTitleTextColor(
                ContextCompat.getColor(
                    this@CountryListActivity,
                    R.color.braroto_black
                )
            )
            navigationIcon = ContextCompat.getDrawable(context, R.drawable.ic_arrow_back_black)
        }
        statusBarColor(ContextCompat.getColor(context, R.color.white))
        setSupportActionBar(toolbar)
        // On API 27 and above, the light flags ask for dark status and navigation bar icons over
        // the white bars; the assignment replaces any other system UI visibility flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or
                    View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
        }
        window.setNavigationBarColor(ContextCompat.getColor(this, R.color.white))
    }

    private fun setDataList(dataList: List<CountryPrefixVO>) {
        adapter.setDataList(dataList)
    }

    private fun setupList(adapter: RecyclerView.Adapter<*>) {
        binding.rvAccountCard.apply {
            this.adapter = adapter
            layoutManager = LinearLayoutManager(context)
        }
    }

    private fun setupViews() {
        adapter = CountrySearchableAdapter(
            data = dataList,
            preSelectedItem = preSelectedItem,
            onSelectedItem = onSelectedItemAdapter
        )
        setupList(adapter)
        binding.etSearchBox.apply {
            hint = getString(R.string.searchable_list_hint_country)
            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Case-insensitive prefix match in the default locale: typing "sp" keeps
                    // "Spain" but not "Czech Republic", and an empty box matches every name.
                    val filteredList = dataList.filter {
                        it.name.lowercase(Locale.getDefault())
                            .startsWith(s.toString().lowercase(Locale.getDefault()))
                    }
                    setDataList(filteredList)
                }
            })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate, so the value is already in place while the base class's
        // onCreate runs.
        hasActionBar = false
        super.onCreate(savedInstanceState)
        binding = ActivitySearchableListBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        val toolbar = binding.toolbar
        loadToolbarAndNavBar(context = this, toolbar = toolbar)
        (intent.getSerializableExtra(DATA_COUNTRY) as? CountryPrefixWrapperVO)?.let { data ->
            dataList = data.data
            preSelectedItem = data.selectedPrefixVO
        }
        // Must follow reading the extras, since the adapter is built from dataList and
        // preSelectedItem. If the extra is missing or is not a CountryPrefixWrapperVO, the list
        // stays empty and nothing is preselected.
        setupViews()
    }

    companion object {
        const val DATA_COUNTRY = "data_country"
        const val SELECTED_ITEM = "selected_item"
    }
}
