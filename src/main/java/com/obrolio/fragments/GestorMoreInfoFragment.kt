/*
 * Shows extra gestor details and a non-interactive map of the gestor's office. onCreateView binds
 * an activity-scoped GestorMoreInfoViewModel. onActivityCreated starts the MapView and asks for
 * the map asynchronously. When the map arrives, its gestures are disabled, the view model is asked
 * for the office info, and officeLocation is observed to place a marker and centre the camera.
 * MapView needs every host lifecycle call, so each override forwards it by hand.
 */
package com.obrolio.fragments

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.braroto.modulegestor.R
import com.braroto.modulegestor.databinding.FragmentGestorMoreInfoBinding
import com.elroro.coreui.base.BaseActivity
import com.elroro.coreui.base.BaseViewModelFragment
import com.obrolio.viewmodels.GestorMoreInfoViewModel
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.MarkerOptions

import com.google.android.gms.maps.MapView

/**
 * The view is looked up by id on every access; nothing is cached.
 */
private val View.officeMap: MapView get() = findViewById(R.id.officeMap)

class GestorMoreInfoFragment : BaseViewModelFragment<GestorMoreInfoViewModel>() {

    // Assigned only in the getMapAsync callback; reading it earlier throws
    // UninitializedPropertyAccessException.
    lateinit var map : GoogleMap

    private fun setupActionbar() {
        if (activity != null && activity is BaseActivity && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            (activity as BaseActivity)?.supportActionBar?.elevation = 0f
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) : View? {
        val binding = DataBindingUtil.inflate<FragmentGestorMoreInfoBinding>(
            inflater,
            R.layout.fragment_gestor_more_info,
            container,
            false
        )

        mViewModel = ViewModelProviders.of(activity!!).get(GestorMoreInfoViewModel::class.java)
        binding.viewModel = mViewModel
        binding.setLifecycleOwner(viewLifecycleOwner)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The MapView must get onCreate with the saved state before getMapAsync is used.
        view!!.officeMap.onCreate(savedInstanceState)
        view!!.officeMap.getMapAsync {
            map = it
            it.uiSettings.isScrollGesturesEnabled = false
            it.uiSettings.isCompassEnabled = false
            it.uiSettings.isRotateGesturesEnabled = false
            it.uiSettings.isZoomGesturesEnabled = false

            (mViewModel as GestorMoreInfoViewModel).gestorModel.value?.let {
                it.oficina?.let { oficina ->
                    mViewModel.getOfficeInfo(oficina)
                }
            }

            // Observation starts only after map is assigned, so the observer never reads the
            // lateinit early.
            startObservigforMarker()
        }
    }

    private fun startObservigforMarker() {
        (mViewModel as GestorMoreInfoViewModel).officeLocation.observe(viewLifecycleOwner, Observer {
            it?.let {
                map.addMarker(
                    MarkerOptions()
                        .position(it)
                        .title("Braroto")
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.img_pin_braroto)))
                // The zoom is fixed at 16. Each new location adds another marker without removing
                // earlier ones.
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(it, 16.0f) )
            }
        })
    }

    override fun onResume() {
        super.onResume()
        view!!.officeMap.onResume()
        setupActionbar()
    }

    override fun onPause() {
        // Forwarded before super so the map pauses while the fragment is still resumed.
        view!!.officeMap?.onPause()
        super.onPause()
    }

    override fun onStop() {
        view!!.officeMap?.onStop()
        super.onStop()
    }

    override fun onDestroyView() {
        // Safe calls are used here because the view may already be gone.
        view?.officeMap?.onDestroy()
        super.onDestroyView()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        view?.officeMap?.onLowMemory()
    }
}
