/*
 * Shows one account's movements and operations in a tabbed pager, with a spinner to switch between
 * accounts, a button that opens a period filter, and menu actions to export movements as CSV, copy
 * the IBAN and open account settings. onCreate wires the binding to AccountsViewModel, builds the
 * pager and, if the launch intent carries navigation data, seeds the view model and the spinner
 * from it. Picking an account in the spinner updates the view model's selected account, whose
 * observer adds or removes the operations tab. Filter results are sent to performSearch and kept
 * so the next filter dialog reopens with the same choice.
 */
package com.quataro

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.Spinner
import androidx.appcompat.widget.Toolbar
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager
import com.alnezo.PermissionManager
import com.alnezo.presentation.model.PermissionVO
import com.quataro.adapters.AccountSpinnerAdapter
import com.quataro.adapters.AccountsPageAdapter
import com.quataro.config.PersonalizeAccountsActivity
import com.quataro.databinding.ActivityAccountsBinding
import com.quataro.integration.AccountIntegrator
import com.quataro.models.AccountsMovementsListModel
import com.quataro.utilities.AccountUtils
import com.quataro.viewmodels.AccountsViewModel
import com.elroro.coreui.base.BaseViewModelActivity
import com.elroro.coreui.base.PopupModel
import com.elroro.coreui.widgets.movementfilter.MovementFilterFragment
import com.elroro.coreui.widgets.movementfilter.MovementFilterPeriodDates
import com.elroro.coreui.widgets.operations.OperationListener
import com.elroro.coreui.widgets.operations.OperationModel
import com.elroro.utils.DeviceUtils
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.tabs.TabLayout
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStreamWriter
import java.text.SimpleDateFormat
import java.util.Calendar

class AccountsActivity : BaseViewModelActivity<AccountsViewModel>(), OperationListener {

    companion object {
        /**
         * Intent extra key for a serializable AccountNavigation; onCreate sets up account data and
         * the spinner only when this extra is present.
         */
        const val ACCOUNTS_NAVIGATION = "AccountsActivity.AccountNavigation"
    }

    override var TAG: String? = "AccountsMovements"

    override var hasActionBar = false

    private var pagerAdapter: AccountsPageAdapter? = null

    lateinit var spinner: Spinner

    /**
     * -1 means no period has been picked yet; the filter listener updates this and
     * rememberedMovementFilterDates together, and both are handed back to the next filter dialog.
     */
    var selectedPeriod = -1
    var rememberedMovementFilterDates: MovementFilterPeriodDates? = null

    /////////////////////// EXPORTAR MOVIMIENTOS>>>>>>>>>>>>>>>>>>>>>>
    @Throws(IOException::class)
    private fun exportarCuentas(out: OutputStreamWriter, movimientos: AccountsMovementsListModel) {
        // Header row of five semicolon-separated columns, in the same order as the fields of each
        // data row below.
        out.append(resources.getString(R.string.text_csv_fcontable_movements) + ";" + resources.getString(R.string.text_csv_fvalor_movements) + ";" + resources.getString(R.string.text_csv_fconcepto_movements) + ";" + resources.getString(R.string.text_csv_importe_movements) + ";" + resources.getString(R.string.text_csv_saldo_movements))
        out.append("\n")

        for (model in movimientos.movements) {
            // Only the concept field is quoted through csvField; the other four fields are written
            // through their string form as is.
            out.append(model.fcontable + ";" + model.fvalor + ";" + csvField(model.concepto) + ";" + model.importe_centimos + ";" + model.saldo_centimos)
            out.append("\n")
        }

        // After a blank line the legal notice follows the data rows inside the same file.
        out.append("\n")
        out.append(resources.getString(R.string.aviso_legal_fondo_garantia_depositos))
        out.append("\n")

    }

    /**
     * A value containing a semicolon, quote, CR or LF is wrapped in quotes with inner quotes
     * doubled, e.g. Pago "A";B becomes "Pago ""A"";B"; a null value becomes the text null.
     */
    private fun csvField(value: Any?): String = value.toString().let {
        if (it.contains(Regex("[;\"\r\n]"))) "\"" + it.replace("\"", "\"\"") + "\"" else it
    }

    private fun exportarMovimientos() {

        // With no movements loaded, nothing is written or shared and no message is shown.
        if (mViewModel.movements.value != null) {

            val cal = Calendar.getInstance()
            // Name stamped to the minute, so two exports in the same minute share one file name
            // and the later one truncates and rewrites that file.
            val sdf = SimpleDateFormat("dd-MM-yyyy-HH-mm")
            val date = sdf.format(cal.time)

            try {
                val strDirectory = cacheDir.absolutePath + "/export/"
                // Create new file

                val tempDir = File(strDirectory)
                if (!tempDir.exists()) {
                    tempDir.mkdirs()
                }

                val f = File(strDirectory + "Export_" + date + ".csv")
                f.createNewFile()

                val fout = FileOutputStream(f)
                val myWriter = OutputStreamWriter(fout)

                // use closes the writer, and the stream under it, even when writing throws.
                myWriter.use { exportarCuentas(it, mViewModel.movements.value!!) }

                // Close the output streams
                fout.close()

                // The file is the app's own: it is shared through the provider on every version, as no
                // other app reads a file:// path to it.
                val uriFile = FileProvider.getUriForFile(this, "$packageName.provider", f)
                this.startActivity(generarIntentCompartir(uriFile))
            } catch (e: IOException) {
                showDialogError()
            }
        }

    }

    /**
     * Builds an ACTION_SEND intent that carries the content URI as EXTRA_STREAM with MIME type
     * text/csv.
     */
    private fun generarIntentCompartir(path: Uri): Intent {
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.putExtra(Intent.EXTRA_STREAM, path)
        shareIntent.type = "text/csv"

        return shareIntent
    }
    //<<<<<<<<<<<<<<<<<<<<<<<< EXPORTAR MOVIMIENTOS

    private fun setViewPager() {
        //  Viewpager adapter
        pagerAdapter = AccountsPageAdapter(this, supportFragmentManager)
        val vpAccounts = findViewById<ViewPager>(R.id.vpAccounts)
        vpAccounts.adapter = pagerAdapter
        // The tab strip takes its tabs and titles from the pager's adapter and follows its page
        // changes.
        findViewById<TabLayout>(R.id.tlAccountsTabLayout).setupWithViewPager(vpAccounts)

        vpAccounts.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageSelected(position: Int) {
                // The filter button is visible only on the first page.
                if (position == 0) {
                    findViewById<FloatingActionButton>(R.id.fabFilterMovements).show()
                } else {
                    findViewById<FloatingActionButton>(R.id.fabFilterMovements).hide()
                }
            }
        })
    }

    /**
     * Each time the accounts list emits, a new adapter is built and selectedIndex is selected
     * again; this runs only from onCreate when navigation data was supplied.
     */
    private fun setupAccountSpinner(selectedIndex: Int?) {
        spinner = findViewById(R.id.spinner)

        mViewModel.accounts.observe(this, Observer {
            if (it != null) {
                val accountAdapter = AccountSpinnerAdapter(this, it)
                spinner.adapter = accountAdapter
                selectedIndex?.let { index ->
                    spinner.setSelection(index)
                }
            }

            // Runs even when the list is null, leaving the previous adapter in place.
            spinner.invalidate()
        })

        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {}

            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // The position is the index into the accounts list; setSelection in the observer
                // also lands here, so the view model is told about the preselected account too.
                mViewModel.updateSelectedAccount(position)
            }
        }
    }

    private fun setupObservables() {
        mViewModel.selectedAccount.observe(this, Observer {
            it?.let { account ->
                val accountsProvider = AccountIntegrator.getAccountsProvider()
                // An account with no operations forces the first page, drops the operations tab
                // and makes tabs scrollable; otherwise the tab is restored and tabs are fixed.
                if (accountsProvider.getAccountOperations(this, account).size < 1) {
                    // Moving to page 0 first keeps the pager off the page that is about to be
                    // removed.
                    findViewById<ViewPager>(R.id.vpAccounts).currentItem = 0
                    pagerAdapter?.removeOperationsTab()
                    findViewById<ViewPager>(R.id.vpAccounts).invalidate()
                    findViewById<TabLayout>(R.id.tlAccountsTabLayout).tabMode = TabLayout.MODE_SCROLLABLE
                } else {
                    pagerAdapter?.restoreOperationsTab()
                    findViewById<TabLayout>(R.id.tlAccountsTabLayout).tabMode = TabLayout.MODE_FIXED
                }
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: ActivityAccountsBinding = DataBindingUtil.setContentView(this, R.layout.activity_accounts)

        //  MANDATORY: Allow navBar back button
        setSupportActionBar(findViewById(R.id.toolbar) as Toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // mViewModel must be set before the binding and the setup calls below, all of which read
        // it.
        mViewModel = ViewModelProviders.of(this).get(AccountsViewModel::class.java)
        binding.lifecycleOwner = this
        binding.viewModel = mViewModel

        setViewPager()

        // Without this extra no account data is loaded and the spinner gets no adapter or
        // listener.
        if(intent.hasExtra(ACCOUNTS_NAVIGATION)){
            val extras = intent?.extras
            val accountNavigation = extras?.getSerializable(ACCOUNTS_NAVIGATION) as AccountNavigation
            mViewModel.setupAccountData(accountNavigation.accountList, accountNavigation.index)

            // Only ACCOUNT_MORE_OPERATIONS opens the second page; any other action stays on the
            // first.
            when(accountNavigation.action){
                AccountNavigation.ACCOUNT_MORE_OPERATIONS -> {
                    findViewById<ViewPager>(R.id.vpAccounts).currentItem = 1
                }
            }

            setupAccountSpinner(accountNavigation.index)
        }

        // Open filter dialog
        findViewById<FloatingActionButton>(R.id.fabFilterMovements).setOnClickListener {
            // A new dialog is built on each tap; the last period and dates are passed in so it
            // shows the previous choice.
            val filterFragment = MovementFilterFragment()

            filterFragment.setOnGetPeriodDatesListener(object : MovementFilterFragment.OnGetPeriodDatesListener {
                override fun onGetPeriodDates(filterPeriodDates: MovementFilterPeriodDates?, selectedPeriod: Int) {
                    this@AccountsActivity.selectedPeriod = selectedPeriod
                    filterFragment.dismiss()
                    // The search runs with whatever dates the dialog returned, null included.
                    mViewModel.performSearch(filterPeriodDates)
                    this@AccountsActivity.rememberedMovementFilterDates = filterPeriodDates
                }
            })

            filterFragment.show(supportFragmentManager, "", this@AccountsActivity.selectedPeriod,
                    this@AccountsActivity.rememberedMovementFilterDates)
        }

        // Registered after the spinner setup; LiveData hands the current selected account to this
        // observer once the activity starts.
        setupObservables()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_accounts_detail, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        //   Flecha back button
        return when (item?.itemId) {
            android.R.id.home -> {
                finish()
                true
            }
            R.id.shareMovements -> {
                // Export runs only after the storage permission is granted; a refusal does
                // nothing.
                PermissionManager.requestPermission(this, PermissionVO.WRITE_STORAGE) { isGranted ->
                    if (isGranted) {
                        exportarMovimientos()
                    }
                }
                true
            }
            R.id.copyIban -> {
                mViewModel.selectedAccount.value?.iban?.let {
                    // The IBAN is passed through AccountUtils.accountNumberFormatFROMHtml and its
                    // string form is copied; with no selected account or IBAN nothing is copied.
                    DeviceUtils.copyToClipboard(this, AccountUtils.accountNumberFormatFROMHtml(it).toString())
                }

                true
            }
            R.id.configAccounts -> {
                val intent = Intent(this, PersonalizeAccountsActivity::class.java)
                // CLEAR_TOP reuses an existing PersonalizeAccountsActivity in the task, finishing
                // the activities above it.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(intent)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Opens the system app-details screen for this package in a new task that keeps no history and
     * stays out of recents; a null activity is a no-op.
     */
    private fun startInstalledAppDetailsActivity(context: Activity?) {
        if (context == null) {
            return
        }

        val intent = Intent()

        intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        intent.data = Uri.parse("package:${context.packageName}")

        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
        context.startActivity(intent)
    }

    override fun executeOperation(operation: OperationModel) {
        // Read-only operations show an explanatory popup instead of launching the operation's
        // intent.
        if (operation.readOnly) {
            showDialogError(PopupModel(getString(R.string.read_only_mode_title), getString(R.string.read_only_mode_description)))
        } else {
            startActivity(operation.action)
        }

    }
}
