package com.braroto.jobs

import android.graphics.drawable.BitmapDrawable
import android.location.Address
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import com.braroto.testing.LoggedIn
import com.braroto.testing.LoggedIn.Companion.idle
import com.braroto.testing.LoggedIn.Companion.next
import com.braroto.testing.LoggedIn.Companion.tap
import com.braroto.testing.LoggedIn.Companion.texts
import com.braroto.testing.LoggedIn.Companion.waitFor
import com.google.android.material.navigation.NavigationView
import com.meldanex.R
import com.meldanex.home.HomePerfilActivity
import com.meldanex.modificaciondireccion.ModificacionDireccionPerfilClienteActivity
import com.meldanex.modificacionemail.ModificacionEmailPerfilClienteActivity
import com.meldanex.modificaciontelefono.ModificacionTelefonoPerfilClienteActivity
import com.meldanex.modificaciontelefono.PaisesSearchActivity
import com.braroto.features.overview.OverviewActivity
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.Shadows.shadowOf
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.elroro.CoreUtils
import org.robolectric.shadows.ShadowDialog
import androidx.appcompat.app.AlertDialog
import device.ShadowGeocoder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Locale

/** Profile jobs from the program's start: the client profile from the drawer, its avatar, a new mobile number or e-mail confirmed by code, the address with its map and its steps; the number checked for the country picked. */
@RunWith(RobolectricTestRunner::class)
class ProfileJobsTest {

    private fun profile(app: LoggedIn): HomePerfilActivity {
        app.overview.findViewById<NavigationView>(com.braroto.R.id.navView).menu.performIdentifierAction(com.braroto.R.id.nav_client_profile, 0)
        val perfil = next(app.overview, HomePerfilActivity::class.java)
        waitFor("the client profile") { perfil.perfilCliente != null }
        return perfil
    }

    @Suppress("UNCHECKED_CAST")
    private fun ficha(app: LoggedIn, key: String) = (app.server.data.section("profile")["FICHA"] as Map<String, Any>)[key] as Map<String, Any>

    @Test
    fun profileFromTheDrawerThenNewMobileConfirmedBySmsCode() {
        val app = LoggedIn()
        val perfil = profile(app)
        assertTrue(texts(perfil).toString(), texts(perfil).containsAll(listOf("Maria Silva Costa", "+351*******78",
            "ma*******va@mail.example", "Rua Augusta 25, 2 Esq, 1100-048 Lisboa")))

        tap(perfil, R.id.cl_telefono)
        val movil = next(perfil, ModificacionTelefonoPerfilClienteActivity::class.java)
        tap(movil, R.id.botoneraContinuar)
        movil.findViewById<EditText>(R.id.editNumero).setText("913 000 111")
        tap(movil, R.id.botoneraContinuar)
        waitFor("the SMS code step") { movil.findViewById<View>(R.id.editPIN) != null }
        movil.findViewById<EditText>(R.id.editPIN).setText("000000")
        waitFor("a wrong code refused") { movil.pinChecked && movil.findViewById<View>(R.id.editPIN).isEnabled && !movil.pinCheckedOk }
        assertEquals("912345678", ficha(app, "TELEFONO")["NUMERO"])

        tap(movil, R.id.tienesProblemas)
        tap(movil, R.id.buttonLlamame)
        waitFor("the code asked for by a call") { (app.server.data.section("profile")["MOVIL_PENDIENTE"] as Map<*, *>)["FORMA_AUTENTICACION"] == "A" }
        waitFor("the code step again") { movil.findViewById<View>(R.id.editPIN)?.isEnabled == true }
        movil.findViewById<EditText>(R.id.editPIN).setText(app.server.data.customer()["SMS_OTP"] as String)
        waitFor("the code accepted") { movil.pinCheckedOk }
        tap(movil, R.id.botoneraContinuar)
        assertEquals("913000111", ficha(app, "TELEFONO")["NUMERO"])
    }

    /** Picks [option] in the dialog shown. */
    private fun choose(option: String) {
        val list = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        val at = (0 until list.adapter.count).first { list.adapter.getItem(it) == option }
        list.performItemClick(null, at, at.toLong())
        idle()
    }

    @Test
    fun avatarFromTheDocumentsKeptOnTheDeviceThenDeleted() {
        val app = LoggedIn()
        shadowOf(app.overview.application).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val perfil = profile(app)
        tap(perfil, R.id.fab_edit_avatar)
        choose(perfil.getString(R.string.perfil_avatar_buscar_foto))
        val picker = generateSequence { shadowOf(perfil).nextStartedActivityForResult }.first { it.intent.action == Intent.ACTION_CHOOSER }
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.intent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.action)
        val photo = Uri.parse("content://media/external/images/media/7")
        shadowOf(perfil).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(photo))
        assertEquals(photo.toString(), CoreUtils.getPersistenceManager().getForm("IMAGEN_AVATAR"))

        tap(perfil, R.id.fab_edit_avatar)
        choose(perfil.getString(R.string.perfil_avatar_borrar_foto))
        assertNull(CoreUtils.getPersistenceManager().getForm("IMAGEN_AVATAR"))
    }

    @Test
    fun newEmailConfirmedByCode() {
        val app = LoggedIn()
        val perfil = profile(app)
        tap(perfil, R.id.cl_email)
        val email = next(perfil, ModificacionEmailPerfilClienteActivity::class.java)
        email.findViewById<EditText>(R.id.editEmail).setText("maria.costa@mail")
        assertFalse("no address without its domain", email.findViewById<View>(R.id.botoneraContinuar).isEnabled)
        email.findViewById<EditText>(R.id.editEmail).setText("maria.costa@mail.example")
        tap(email, R.id.botoneraContinuar)
        waitFor("the code step") { email.findViewById<View>(R.id.editPIN) != null }
        email.findViewById<EditText>(R.id.editPIN).setText(app.server.data.customer()["SMS_OTP"] as String)
        waitFor("the new e-mail confirmed") { ficha(app, "EMAIL")["DIRECCION"] == "maria.costa@mail.example" }
        assertEquals("S", ficha(app, "EMAIL")["VALIDADO"])
    }

    @Test
    fun emailTypedKeptWhenTheAppComesBackFromTheBackground() {
        val perfil = profile(LoggedIn())
        tap(perfil, R.id.cl_email)
        val email = LoggedIn.open(perfil, ModificacionEmailPerfilClienteActivity::class.java)
        email.get().findViewById<EditText>(R.id.editEmail).setText("maria.costa@mail.example")
        email.pause().stop().saveInstanceState(android.os.Bundle()).restart().resume().postResume()
        idle()
        assertEquals("maria.costa@mail.example", email.get().findViewById<EditText>(R.id.editEmail).text.toString())
    }

    @Test
    fun emailPendingValidationValidatedFromItsNotice() {
        val app = LoggedIn()
        val perfil = profile(app)
        tap(perfil, R.id.tvEmailPendienteClick)
        val email = next(perfil, ModificacionEmailPerfilClienteActivity::class.java)
        waitFor("the code step") { email.findViewById<View>(R.id.editPIN) != null }
        email.findViewById<EditText>(R.id.editPIN).setText(app.server.data.customer()["SMS_OTP"] as String)
        waitFor("the e-mail validated") { ficha(app, "EMAIL")["VALIDADO"] == "S" }
        assertEquals("maria.silva@mail.example", ficha(app, "EMAIL")["DIRECCION"])
    }

    @Test
    fun addressWithItsMapImage() {
        val app = LoggedIn()
        val perfil = profile(app)
        ShadowGeocoder.setAddresses(listOf(Address(Locale("pt", "PT")).apply { latitude = 38.7105; longitude = -9.1366 }))
        tap(perfil, R.id.cl_direccion)
        val direccion = next(perfil, ModificacionDireccionPerfilClienteActivity::class.java)
        assertTrue(texts(direccion).contains("Rua Augusta 25, 2 Esq, 1100-048 Lisboa"))
        val mapa = direccion.findViewById<ImageView>(R.id.imgMapa)
        waitFor("the address's map image") { (mapa.drawable as? BitmapDrawable)?.bitmap != null }
        assertEquals(direccion.resources.getInteger(R.integer.perfilcliente_weight_mapa_direccion), (mapa.drawable as BitmapDrawable).bitmap.width)
        tap(direccion, R.id.botonContinuar)
        tap(direccion, R.id.botoneraContinuar)
        tap(direccion, R.id.botoneraContinuar)
        assertEquals(3, direccion.actualStep)
        tap(direccion, R.id.botoneraContinuar)
        next(direccion, OverviewActivity::class.java)
    }

    @Suppress("UNCHECKED_CAST")
    @Test
    fun mobileNumberCheckedForTheCountryPicked() {
        val app = LoggedIn()
        val perfil = profile(app)
        tap(perfil, R.id.cl_telefono)
        val movil = next(perfil, ModificacionTelefonoPerfilClienteActivity::class.java)
        tap(movil, R.id.botoneraContinuar)
        movil.findViewById<EditText>(R.id.editNumero).setText("612 345 678")
        assertFalse("a Spanish number is no Portuguese mobile", movil.findViewById<View>(R.id.botoneraContinuar).isEnabled)
        movil.findViewById<EditText>(R.id.editNumero).setText("213 000 000")
        assertFalse("a landline is no mobile", movil.findViewById<View>(R.id.botoneraContinuar).isEnabled)

        tap(movil, R.id.ivBandera)
        val paises = next(movil, PaisesSearchActivity::class.java)
        paises.onQueryTextChange("34")
        val rows = paises.findViewById<RecyclerView>(R.id.listaPaises)
        fun spain() = (0 until (rows.adapter?.itemCount ?: 0)).mapNotNull { rows.findViewHolderForAdapterPosition(it) }
            .firstOrNull { texts(it.itemView).contains("+34") }
        waitFor("Spain among the countries") { spain() != null }
        tap(spain()!!.itemView, R.id.contenedorBanderas)
        shadowOf(movil).receiveResult(paises.intent, shadowOf(paises).resultCode, shadowOf(paises).resultIntent)
        idle()
        assertTrue(texts(movil).contains("+34"))
        movil.findViewById<EditText>(R.id.editNumero).setText("612 345 678")
        tap(movil, R.id.botoneraContinuar)
        waitFor("the code sent to the Spanish number") {
            (app.server.data.section("profile")["MOVIL_PENDIENTE"] as Map<String, Any>?)?.let { listOf(it["PREFIJO"], it["NUMERO"]) } == listOf("34", "612345678")
        }
    }
}
