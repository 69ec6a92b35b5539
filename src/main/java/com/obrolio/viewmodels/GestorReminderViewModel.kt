/*
 * View model with no state or behaviour beyond what BaseViewModel provides.
 */
package com.obrolio.viewmodels

import com.elroro.coreui.base.BaseViewModel

class GestorReminderViewModel : BaseViewModel() {
}
