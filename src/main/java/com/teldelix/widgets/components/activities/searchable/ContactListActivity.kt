package com.teldelix.widgets.components.activities.searchable

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.teldelix.widgets.base.BaseActivity
import com.teldelix.widgets.components.activities.searchable.adapter.ContactPhoneSearchableAdapter
import com.teldelix.widgets.components.activities.searchable.model.ContactVO
import com.teldelix.widgets.components.activities.searchable.model.ContactWrapperVO
import com.teldelix.widgetsdemo.R
import com.teldelix.widgetsdemo.databinding.ActivitySearchableListBinding
import java.util.Locale

/**
 * Searchable list of the device contacts, the contact counterpart of CountryListActivity: the
 * chosen contact goes back under SELECTED_ITEM with RESULT_OK.
 */
class ContactListActivity : BaseActivity() {
    private var dataList: List<ContactVO> = arrayListOf()
    private var preSelectedItem: ContactVO? = null
    private lateinit var binding: ActivitySearchableListBinding
    private lateinit var adapter: ContactPhoneSearchableAdapter

    private val onSelectedItemAdapter: (ContactVO) -> Unit = { contact ->
        preSelectedItem = contact
        setResult(Activity.RESULT_OK, Intent().putExtra(SELECTED_ITEM, contact))
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        hasActionBar = false
        super.onCreate(savedInstanceState)
        binding = ActivitySearchableListBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        binding.toolbar.apply {
            title = getString(R.string.searchable_list_title_contact)
            navigationIcon = ContextCompat.getDrawable(context, R.drawable.ic_arrow_back_black)
        }
        setSupportActionBar(binding.toolbar)
        (intent.getSerializableExtra(DATA_CONTACT) as? ContactWrapperVO)?.let { data ->
            dataList = data.data
            preSelectedItem = data.contactSelected
        }
        adapter = ContactPhoneSearchableAdapter(dataList, preSelectedItem, onSelectedItemAdapter)
        binding.rvAccountCard.apply {
            adapter = this@ContactListActivity.adapter
            layoutManager = LinearLayoutManager(context)
        }
        binding.etSearchBox.apply {
            hint = getString(R.string.searchable_list_hint_contact)
            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {}
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    val query = s.toString().lowercase(Locale.getDefault())
                    adapter.setDataList(dataList.filter {
                        it.name.lowercase(Locale.getDefault()).contains(query) ||
                                it.data.any { value -> value.contains(query) }
                    })
                }
            })
        }
    }

    companion object {
        const val DATA_CONTACT = "data_contact"
        const val SELECTED_ITEM = "selected_item"
    }
}
