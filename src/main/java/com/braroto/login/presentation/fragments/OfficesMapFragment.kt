package com.braroto.login.presentation.fragments

import android.Manifest
import android.app.Activity
import android.content.Context
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.braroto.login.R
import com.braroto.login.maps.MapActivityAction
import com.braroto.login.maps.helpers.LocationHelper
import com.braroto.login.maps.utils.MapsUtils
import com.alnezo.PermissionManager
import com.alnezo.presentation.model.PermissionVO
import com.elroro.CoreUtils
import com.elroro.coreui.base.BaseFragment
import com.google.android.gms.location.LocationListener
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

/**
 * Fragment that shows a waiting gauge while locating the user and then launches the offices map
 */
class OfficesMapFragment : BaseFragment(), LocationListener {

    // View components
    var waitingLabel: TextView? = null
    var waitingLabel2: TextView? = null
    var waitingImage: ImageView? = null
    var waitingDialog: View? = null
    var rotateComponent: ImageView? = null

    private var timeoutLocation: ScheduledFuture<*>? = null
    private var futureLaunch: ScheduledFuture<*>? = null
    /**
     * Set on every resume; the gauge stays up at least MIN_TIME_ON_GAUGE from this moment.
     */
    private var lastInteraction: Long = 0
    protected var mapCompat: MapCompat? = null

    companion object {
        /**
         * Minimum gauge time is 2 s; a location search is abandoned after 20 s and the map opens
         * without a position.
         */
        const val MIN_TIME_ON_GAUGE = 2000L // Time waiting
        const val TIMEOUT_LOCATION_MILISECONDS = 20000L // Time waiting
        const val LOG_TAG = "OfficesMapFragment"
        const val KEY_LAUNCH_ON_START = "KEY_LAUNCH_ON_START"

        /**
         * Fragment constructor.
         *
         * @param launchOnStart stored in the fragment arguments under [KEY_LAUNCH_ON_START].
         */
        fun newInstance(launchOnStart: Boolean = false): OfficesMapFragment {
            val bundle: Bundle = Bundle()
            bundle.putBoolean(KEY_LAUNCH_ON_START, launchOnStart)
            val fragment = OfficesMapFragment()
            fragment.arguments = bundle
            return fragment
        }
    }


    //-------------------------------------------------------------------------
    //----- LIFE CYCLE METHODS ------------------------------------------------
    //-------------------------------------------------------------------------
    override fun onAttach(context: Context) {
        super.onAttach(context)
        val activity: Activity? = activity
        // Optional host capability; stays null when the activity does not implement MapCompat.
        mapCompat = if (activity is MapCompat) {
            activity
        } else {
            null
        }

        // When the host does not implement the listener, realLaunchMap never opens the map.
        listener = if (activity is OfficesFragmentListener) {
            activity
        } else {
            null
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root: View =
            inflater.inflate(
                R.layout.toxo_appchoice_map_gauge,
                container,
                false
            )
        setupViews(root)
        return root
    }


    override fun onDetach() {
        super.onDetach()
        listener = null
        mapCompat = null
    }

    override fun onResume() {
        super.onResume()
        startWaiting()
        fragmentIsSelected()
    }

    override fun onPause() {
        super.onPause()
        // Location updates stop while paused; a later resume starts a new search and restarts the
        // minimum gauge time.
        fragmentIsDeselected()
        stopWaiting()
    }

    override fun onStart() {
        super.onStart()
        // Drops a launch left over from a previous start before the gauge is shown again.
        cleanFutureLaunch()
        startWaiting()
    }

    override fun onStop() {
        super.onStop()
        // Cancels a pending delayed launch so the map is not opened after the fragment stops.
        cleanFutureLaunch()
        LocationHelper.getInstance().stopLocation()
    }

    //-------------------------------------------------------------------------
    //------- VIEW CREATION & ACTIONS -----------------------------------------
    //-------------------------------------------------------------------------
    /**
     * Assign all components from the view
     */
    private fun setupViews(root: View) {
        waitingLabel = root.findViewById<View>(R.id.waitingLabel) as TextView
        waitingLabel2 = root.findViewById<View>(R.id.waitingLabel2) as TextView
        waitingImage = root.findViewById<View>(R.id.waitingImage) as ImageView
        waitingDialog = root.findViewById<View>(R.id.waiting_dialog)
        rotateComponent = root.findViewById<View>(R.id.rotatingImage) as ImageView
    }

    //-------------------------------------------------------------------------
    //------ LOCATION METHODS -------------------------------------------------
    //-------------------------------------------------------------------------
    /**
     * Start the location helper to determine the current location and call to a listener when
     * get the location
     */
    private fun launchLocationHelper() {
        val locationHelper = LocationHelper.getInstance()
        locationHelper.registerListener(this)

        //To be sure we cancel execution when so much time waiting for a location
        val scheduledThreadPoolExecutor = Executors.newScheduledThreadPool(1)
        timeoutLocation = scheduledThreadPoolExecutor.schedule(Runnable {
            // launchMap clears timeoutLocation, so when a location already arrived the timeout
            // does nothing.
            if (timeoutLocation != null) {
                launchMap()
            }
        }, TIMEOUT_LOCATION_MILISECONDS, TimeUnit.MILLISECONDS)
        scheduledThreadPoolExecutor.shutdown()

        // Started last, so the listener and the timeout are in place before the first fix can
        // arrive.
        locationHelper.startLocation(activity)
    }

    /**
     * Called when location is changed
     */
    override fun onLocationChanged(location: Location?) {
        launchMap(location)
    }

    private var listener: OfficesFragmentListener? = null


    //-------------------------------------------------------------------------
    //--------  MAP LAUNCHING ---------------------------------------------------
    //-------------------------------------------------------------------------
    /**
     * launch the map if is necessary when the your location comes or determine if is position
     * was successful.
     *
     * @param location
     */
    private fun launchMap(location: Location? = null) {
        // Turns any timeout still pending into a no-op, so one search leads to at most one launch.
        timeoutLocation = null
        // Example: resumed at t=0 and located at t=500 ms, the launch is delayed by 2000 - 500 =
        // 1500 ms.
        val timePassed = System.currentTimeMillis() - lastInteraction
        if (timePassed < MIN_TIME_ON_GAUGE) {
            val schedulExecutor = Executors.newScheduledThreadPool(1)
            // Only one delayed launch is kept; a newer one replaces any earlier one.
            cleanFutureLaunch()
            futureLaunch = schedulExecutor.schedule(
                Runnable { realLaunchMap(location) },
                MIN_TIME_ON_GAUGE - timePassed,
                TimeUnit.MILLISECONDS
            )
            schedulExecutor.shutdown()
        } else {
            realLaunchMap(location)
        }
    }

    /**
     * Try to launch the map
     *
     * @param location
     */
    private fun realLaunchMap(location: Location?) {
        // If we cannot do nothing means that the activity is closing itself and it
        // will kill every task that depends on the UI so this construction is needed
        activity?.let { activity ->
            if (!activity.isFinishing) {
                //check if we must to wait because user has not finished the flow
                val listener = this.listener
                if (listener != null && listener.isWaitingForMap()) {
                    // May be called from an executor thread, so the map is opened on the UI
                    // thread.
                    activity.runOnUiThread {
                        listener.onMapOpen()
                        // A null location comes from the timeout, disabled location services or a
                        // denied permission.
                        if (location == null) {
                            realLaunchMapNoLocation()
                        } else {
                            MapActivityAction(activity, location).execute()
                        }
                    }
                }
            }
        }
    }

    internal fun realLaunchMapNoLocation() {
        Toast.makeText(
            activity,
            R.string.maps_location_not_possible,
            Toast.LENGTH_SHORT
        ).show()

        MapActivityAction(
            activity,
            null
        ).execute()

    }


    private fun fragmentIsSelected() {
        lastInteraction = System.currentTimeMillis()
        val activity: Activity? = activity
        if (activity == null) return
        if (activity.isFinishing) return
        // With location services off the map opens without a position, still after the minimum
        // gauge time.
        if (!MapsUtils.locationEnabled(activity)) {
            launchMap()
        } else {
            // Runtime permission requests exist only from API 23; older versions grant location at
            // install time.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                PermissionManager.requestPermission(requireContext(), PermissionVO.LOCATION) { granted ->

                    CoreUtils.crashLyticsBool(Manifest.permission.ACCESS_FINE_LOCATION, granted)
                    if (!granted) {
                        launchMap()
                    } else {
                        positionMyself()
                    }
                }
            } else {
                positionMyself()
            }
        }
    }


    /**
     * Method principal to position my self in the current location
     */
    private fun positionMyself() {
        val locationHelper = LocationHelper.getInstance()
        // A location already held by the helper is reused instead of starting a new search.
        val location = locationHelper.currentLocation
        if (location != null) {
            launchMap(location)
        } else {
            launchLocationHelper()
        }
    }


    private fun fragmentIsDeselected() {
        val locationHelper = LocationHelper.getInstance()
        locationHelper.unregisterListener(this)
        locationHelper.stopLocation()
        timeoutLocation?.cancel(false)
        timeoutLocation = null
    }

    private fun cleanFutureLaunch() {
        // cancel(true) also interrupts a launch that is already running.
        futureLaunch?.cancel(true)
        futureLaunch = null
    }


    //-------------------------------------------------------------------------
    //------ ANIMATION METHODS ------------------------------------------------
    //-------------------------------------------------------------------------
    /**
     * Start the waiting gauge
     */
    private fun startWaiting() {
        val activity: Activity? = activity
        waitingLabel?.text = getString(R.string.maps_waiting_label1)
        waitingLabel2?.text = getString(R.string.maps_waiting_label2)
        waitingDialog?.visibility = View.VISIBLE

        rotateComponent?.startAnimation(
            AnimationUtils.loadAnimation(
                activity,
                R.anim.infinite_rotate
            )
        )
    }

    /**
     * Stop the waiting gauge.
     */
    private fun stopWaiting() {
        waitingDialog?.visibility = View.GONE
        rotateComponent?.animation = null
    }

    /**
     * Interface for establish a properties to view map when we are in a fragment into activity
     */
    interface MapCompat {
        /**
         * Set if map is launched or not
         *
         * @param fromMaps
         */
        fun setFromMaps(fromMaps: Boolean)
    }

    /**
     * Interface to communicate with container activity.
     */
    interface OfficesFragmentListener {
        /**
         * Event called when the map must to show.
         */
        fun onMapOpen()

        /**
         * Determine if is waiting to position in map.
         *
         * @return true if is waiting, false otherwise.
         */
        fun isWaitingForMap(): Boolean
    }

}
