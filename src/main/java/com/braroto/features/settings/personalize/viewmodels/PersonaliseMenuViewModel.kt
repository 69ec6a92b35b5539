package com.braroto.features.settings.personalize.viewmodels

import com.elroro.coreui.base.BaseViewModel

/**
 * The personalise menu's view model: the screen's options are handled by the activity.
 */
class PersonaliseMenuViewModel : BaseViewModel()
