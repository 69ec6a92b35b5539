package com.braroto.features.overview

import android.app.ActivityManager
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.databinding.DataBindingUtil
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager

import com.braroto.R
import com.braroto.core.application.GlobalCache
import com.braroto.core.application.wrappers.UnreadNotificationWrapper
import com.braroto.core.deeplinks.IntentHelper
import com.braroto.core.firebase.analytics.AnalyticsUtil
import com.braroto.core.utils.UriUtils
import com.braroto.databinding.ActivityOverviewBinding
import com.braroto.databinding.NavHeaderMainBinding
import com.braroto.features.cards.CardNavigation
import com.braroto.features.overview.adapters.OverviewPagerAdapter
import com.braroto.features.overview.fragments.FingerprintSetupDialogFragment
import com.braroto.features.overview.viewmodels.OverviewViewModel
import com.alnezo.presentation.OnboardingActivity
import com.quataro.AccountNavigation
import com.elroro.CoreUtils
import com.elroro.coreui.base.BaseKoinActivity
import com.elroro.coreui.base.Event
import com.elroro.coreui.base.PopupModel
import com.elroro.coreui.widgets.loadingcontroller.LoadingParams
import com.elroro.coreui.widgets.operations.OperationModel
import com.elroro.utils.FingerprintUtils
import com.eldeto.model.FavoritesData
import com.eldeto.ui.FavoritesDialog
import com.obrolio.models.GestorModel
import com.obberen.presentation.LoansCreditsNavigation
import com.meldanex.navigation.PerfilClienteActivityAction
import com.google.android.material.navigation.NavigationView
import com.google.android.material.tabs.TabLayout

import org.koin.androidx.viewmodel.ext.android.viewModel

class OverviewActivity :
    BaseKoinActivity<OverviewViewModel>(),
    NavigationView.OnNavigationItemSelectedListener,
    FingerprintSetupDialogFragment.FingerprintSetupDialogListener {

    companion object {
        const val INDEX = "INDEX"
        const val DEEP_LINK = "DEEP_LINK"
    }

    override var TAG: String? = "GlobalPosition"

    override val mViewModel: OverviewViewModel by viewModel<OverviewViewModel>()
    lateinit var adapter: OverviewPagerAdapter
    private var lastExitTimestamp: Long = 0
    var menu: Menu? = null

    override var hasActionBar: Boolean = false

    private fun checkAvatar() {
        val avatar = CoreUtils.getPersistenceManager().getForm("IMAGEN_AVATAR")
        if (avatar.isNullOrEmpty()) {
            mViewModel.userAvatar.postValue(null)
        } else {
            mViewModel.userAvatar.postValue(Uri.parse(avatar))
        }
    }

    private fun performLogout() {
        AlertDialog.Builder(this, R.style.Braroto_Dialogs)
            .setTitle(R.string.braroto_card_title)
            .setMessage(R.string.quit_app_confirmation)
            .setPositiveButton(
                R.string.quit,
                object: DialogInterface.OnClickListener{
                    override fun onClick(dialog: DialogInterface?, which: Int) {
                        registerEvent("AccPGLogoutYes")
                        GlobalCache.getInstance().clearCacheSession()
                        this@OverviewActivity.let {
                            startActivity(
                                IntentHelper.startActivityIntent(it)
                                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                        }
                    }
                })
            .setNegativeButton(R.string.dencline, object: DialogInterface.OnClickListener{
                override fun onClick(dialog: DialogInterface?, which: Int) {
                    registerEvent("AccPGLogoutNo")
                    dialog?.dismiss()
                }
            })
            .show()
    }

    private fun registerObservables() {
        mViewModel.accountNavigationEvent.observe(this, object : Observer<Event<AccountNavigation>?> {
            override fun onChanged(data: Event<AccountNavigation>?) {
                data?.getContentIfNotHandled()?.let { accountNavigation ->
                    when (accountNavigation.action) {
                        AccountNavigation.ACCOUNT_MOVEMENTS -> {
                            startActivity(
                                IntentHelper.accountsActivityIntent(
                                    this@OverviewActivity,
                                    accountNavigation
                                )
                            )
                        }
                        AccountNavigation.ACCOUNT_MORE_OPERATIONS -> {
                            startActivity(
                                IntentHelper.accountsActivityIntent(
                                    this@OverviewActivity,
                                    accountNavigation
                                )
                            )
                        }
                    }
                }
            }
        })

        mViewModel.onFavouriteItemClickEvent.observe(this, object : Observer<Event<FavoritesData>?> {
            override fun onChanged(data: Event<FavoritesData>?) {
                data?.getContentIfNotHandled()?.let { model ->
                    val dialog =
                        FavoritesDialog(this@OverviewActivity, model)
                    dialog.show()
                }
            }
        })

        mViewModel.loanNavigationEvent.observe(this, object : Observer<Event<LoansCreditsNavigation>?> {
            override fun onChanged(data: Event<LoansCreditsNavigation>?) {
                data?.getContentIfNotHandled()?.let { loanAccountModel ->
                    startActivity(
                        IntentHelper.loansActivityIntent(
                            this@OverviewActivity,
                            loanAccountModel
                        ))
                }
            }
        })

        mViewModel.runIntentEvent.observe(this, object : Observer<Event<OperationModel>?> {
            override fun onChanged(data: Event<OperationModel>?) {
                data?.getContentIfNotHandled()?.let { operation ->
                    if (operation.readOnly) {
                        val info = PopupModel(getString(R.string.read_only_mode_title),
                            getString(R.string.read_only_mode_description))
                        showDialogError(info)
                    } else {
                        startActivity(operation.action)
                    }
                }
            }
        })

        mViewModel.cardNavigationEvent.observe(this, object : Observer<Event<CardNavigation>?> {
            override fun onChanged(data: Event<CardNavigation>?) {
                data?.getContentIfNotHandled()?.let { cardNavigation ->
                    when (cardNavigation.action) {
                        CardNavigation.CARD_MOVEMENTS -> {
                            startActivity(
                                IntentHelper.cardsActivityIntent(
                                    this@OverviewActivity,
                                    cardNavigation
                                )
                            )
                        }
                        CardNavigation.CARD_MORE_OPERATIONS -> {
                            startActivity(
                                IntentHelper.cardsActivityIntent(
                                    this@OverviewActivity,
                                    cardNavigation
                                )
                            )
                        }
                        CardNavigation.CARD_ACTIVATION -> {
                            val cardModel = cardNavigation.cardList[cardNavigation.index]
                            cardModel.numeroTarjeta?.let {
                                startActivity(
                                    IntentHelper.requestPinIntent(
                                        this@OverviewActivity,
                                        it, true
                                    ))
                            }
                        }
                        else -> {
                            startActivity(
                                IntentHelper.cardsActivityIntent(
                                    this@OverviewActivity,
                                    cardNavigation
                                )
                            )
                        }
                    }
                }
            }
        })

        mViewModel.launchCampanaInternaEvent.observe(this, object : Observer<Event<String>?> {
            override fun onChanged(data:  Event<String>?) {
                data?.getContentIfNotHandled()?.let { link ->
                    val uri = Uri.parse(link)
                    if (!GlobalCache.getInstance().isDeeplinkHandled(link) &&
                        UriUtils.isInternalDeeplink(uri)){
                        GlobalCache.getInstance().setDeeplinkHandled(link)
                        startActivity(IntentHelper.openLink(uri))
                    }
                }
            }
        })

        mViewModel.unreadECorrespondence.observe(this, object : Observer<Int?> {
            override fun onChanged(data:  Int?) {
                data?.let { unreadMailCounter ->
                    val counter = GlobalCache.getInstance().get("CACHE_UNREAD_MAIL_COUNTER", UnreadNotificationWrapper::class.java)?.counter
                    this@OverviewActivity.menu?.findItem(R.id.actionCorrespondencia)?.actionView?.findViewById<TextView>(R.id.tvNotificationCount)?.apply {
                        text = if (counter != null && counter > 0) {
                            this@OverviewActivity.menu?.findItem(R.id.actionCorrespondencia)?.actionView?.findViewById<TextView>(R.id.tvNotificationCount)?.apply {
                                visibility = View.VISIBLE
                            }
                            counter.toString()
                        } else {
                            this@OverviewActivity.menu?.findItem(R.id.actionCorrespondencia)?.actionView?.findViewById<TextView>(R.id.tvNotificationCount)?.apply {
                                visibility = View.GONE
                            }
                            ""
                        }
                    }
                }
            }
        })

        mViewModel.noAccountContact.observe(this, object : Observer<Event<Boolean>?> {
            override fun onChanged(data: Event<Boolean>?) {
                data?.getContentIfNotHandled()?.let {
                    val link = getString(R.string.no_accounts_contact_link)
                    startActivity(IntentHelper.openLink(Uri.parse(link)))
                }
            }
        })

        mViewModel.noCardContact.observe(this, object : Observer<Event<Boolean>?> {
            override fun onChanged(data: Event<Boolean>?) {
                data?.getContentIfNotHandled()?.let {
                    val link = getString(R.string.no_cards_contact_link)
                    startActivity(IntentHelper.openLink(Uri.parse(link)))
                }
            }
        })

        mViewModel.noLoanContact.observe(this, object : Observer<Event<Boolean>?> {
            override fun onChanged(data: Event<Boolean>?) {
                data?.getContentIfNotHandled()?.let {
                    val link = getString(R.string.no_loans_contact_link)
                    startActivity(IntentHelper.openLink(Uri.parse(link)))
                }
            }
        })

        mViewModel.gestorNavigationEvent.observe(this, object : Observer<Event<GestorModel>?> {
            override fun onChanged(data: Event<GestorModel>?) {
                data?.getContentIfNotHandled()?.let { gestorModel ->
                    startActivity(
                        IntentHelper.gestorMoreInfoActivity(
                            this@OverviewActivity,
                            gestorModel
                        ))
                }
            }
        })

    }

    private fun setNavMenu() {
        val toggle = object : ActionBarDrawerToggle(
            this, findViewById(R.id.drawer_layout), (findViewById(R.id.toolbar) as Toolbar), R.string.navigation_drawer_open, R.string.navigation_drawer_close
        ) {
            override fun onDrawerClosed(drawerView: View) {
                super.onDrawerClosed(drawerView)
            }

            override fun onDrawerOpened(drawerView: View) {
                mViewModel.getGestor()
                super.onDrawerOpened(drawerView)

            }
        }
        (findViewById(R.id.drawer_layout) as DrawerLayout).addDrawerListener(toggle)
        toggle.syncState()

        val binding: NavHeaderMainBinding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.nav_header_main,
            (findViewById(R.id.navView)) as NavigationView,
            false
        )
        findViewById<NavigationView>(R.id.navView).addHeaderView(binding.root)
        binding.lifecycleOwner = this

        binding.viewModel = mViewModel

        val menu: MenuItem = ((findViewById(R.id.navView)) as NavigationView)
            .menu.findItem(R.id.nav_customize_notifications)
        menu.isVisible = false
        (findViewById(R.id.navView) as NavigationView).setNavigationItemSelectedListener(this)
    }

    private fun setViewPager(indexItem: Int) {
        this.adapter = OverviewPagerAdapter(this, this.supportFragmentManager)
        findViewById<ViewPager>(R.id.vpOverview).adapter = this.adapter
        findViewById<TabLayout>(R.id.tabLayout).setupWithViewPager(findViewById<ViewPager>(R.id.vpOverview))

        findViewById<TabLayout>(R.id.tabLayout).addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let {
                    when(adapter.getPageId(tab.position)) {
                        0 -> {
                            AnalyticsUtil.registerScreenHit("GlobalPositionAccount")
                        }
                        1 -> {
                            AnalyticsUtil.registerScreenHit("GlobalPositionCard")
                        }
                        2 -> {
                            AnalyticsUtil.registerScreenHit("GlobalPositionLoan")
                        }
                        else -> {}
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }
        })
        updateViewPagerPosition(indexItem)
    }

    private fun showFingerprintDialog() {
        val manager = FingerprintUtils
        if (manager.isDeviceConfiguredForFingerprint(this) && this.preferences.getBoolean("FINGERPRINT_DIALOG", true)) {
            val dialog: FingerprintSetupDialogFragment = FingerprintSetupDialogFragment()
            dialog.show(supportFragmentManager, "fingerprint_setup_dialog")
            GlobalCache.getInstance().handleFingerprint()
        }
    }

    private fun updateViewPagerPosition(indexItem: Int) {
        val position = adapter.getItemPositionById(indexItem)
        findViewById<TabLayout>(R.id.tabLayout).getTabAt(position)?.select()
    }

    override fun onBackPressed() {
        if (findViewById<DrawerLayout>(R.id.drawer_layout).isDrawerOpen(GravityCompat.START)) {
            findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawer(GravityCompat.START)
        } else if (!ActivityManager.isUserAMonkey()) {
            val currentTimestamp: Long = System.currentTimeMillis()
            if (currentTimestamp - lastExitTimestamp < 2000) {
                finish()
            } else {
                lastExitTimestamp = currentTimestamp
                Toast.makeText(this, getString(R.string.toxo_confirm_exit), Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: ActivityOverviewBinding = DataBindingUtil.setContentView(this, R.layout.activity_overview)

        setSupportActionBar(findViewById(R.id.toolbar) as Toolbar)
        supportActionBar?.title = ""

        binding.lifecycleOwner = this

        binding.viewModel = mViewModel

        setNavMenu()
        this.intent.let {
            setViewPager(if (it != null && it.hasExtra(INDEX)) it.getIntExtra(INDEX, -1) else -1)
        }

        mViewModel.getNavigationAction().observe(this, object : Observer<Event<OverviewViewModel.OverviewNavigation>> {
            override fun onChanged(data:  Event<OverviewViewModel.OverviewNavigation>) {
                data.getContentIfNotHandled()?.let { action ->
                    when(action) {
                        is OverviewViewModel.OverviewNavigation.ShowFingerprint -> startActivity(Intent(this@OverviewActivity, OnboardingActivity::class.java))
                        is OverviewViewModel.OverviewNavigation.ShowFingerprintReinforcement -> {
                            startActivity(IntentHelper.fingerprintReinforcementActivity(this@OverviewActivity))
                        }
                        is OverviewViewModel.OverviewNavigation.ShowNotifications -> startActivity(Intent(this@OverviewActivity, OnboardingActivity::class.java))
                        else -> {}
                    }
                }
            }
        })
        loadingParams = LoadingParams(1)
        checkAvatar()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater?.inflate(R.menu.menu_overview, menu)
        val correspondencia = menu?.findItem(R.id.actionCorrespondencia)
        correspondencia?.actionView?.setOnClickListener {
            onOptionsItemSelected(correspondencia)
        }
        this.menu = menu
        return true
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.nav_about -> {
                registerEvent("AccPGMenuAcercaDe")
                startActivity(IntentHelper.aboutActivityIntent(this))
            }
            R.id.nav_security -> {
                registerEvent("AccPGMenuSeguridad")
                startActivity(IntentHelper.securitySettingsActivityIntent(this))
            }
            R.id.nav_logout -> {
                registerEvent("AccPGMenuSalir")
                performLogout()
            }
            R.id.nav_customize_app -> {
                registerEvent("AccPGMenuPersonalizar")
                startActivity(IntentHelper.personalizeMenuActivityIntent(this))
            }
            R.id.nav_customize_notifications -> {
                registerEvent("AccPGMenuNotificaciones")
                startActivity(IntentHelper.configNotificationsActivity(this))
            }

            R.id.nav_client_profile -> {
                registerEvent("AccPGMenuMisDatos")
                PerfilClienteActivityAction(this).execute()
            }
        }
        return true
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.let {
            if (intent.hasExtra(INDEX)) {
                updateViewPagerPosition(intent.getIntExtra(INDEX, -1))
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.actionCorrespondencia -> {
                startActivity(IntentHelper.eCorrespondenceActivity(this))
                return true
            }
        }
        return super.onOptionsItemSelected(item)

    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        val correspondencia = menu?.findItem(R.id.actionCorrespondencia)
        val counter = GlobalCache.getInstance().get("CACHE_UNREAD_MAIL_COUNTER", UnreadNotificationWrapper::class.java)?.counter
        correspondencia?.actionView?.findViewById<TextView>(R.id.tvNotificationCount)?.apply {
            text = if (counter != null && counter > 0) {
                correspondencia.actionView?.findViewById<TextView>(R.id.tvNotificationCount)?.apply {
                    visibility = View.VISIBLE
                }
                counter.toString()
            } else {
                correspondencia.actionView?.findViewById<TextView>(R.id.tvNotificationCount)?.apply {
                    visibility = View.GONE
                }
                ""
            }
        }
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onResume() {
        super.onResume()
        registerObservables()
        mViewModel.getOverview()
        checkAvatar()
    }

    override fun parseIntent() {
        super.parseIntent()
        intent.getParcelableExtra<Uri>(DEEP_LINK)?.let {
            startActivity(IntentHelper.openLink(it))
            intent.removeExtra(DEEP_LINK)
        }
    }

    override fun setNeverShowDialog() {
        this.preferences.saveBoolean("FINGERPRINT_DIALOG", false)
    }

    override fun startFingerprintConfig() {
        startActivity(IntentHelper.fingerprintSetupActivityIntent(this))
    }
}
