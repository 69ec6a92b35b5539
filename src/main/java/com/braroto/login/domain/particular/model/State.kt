package com.braroto.login.domain.particular.model

enum class State {
    GRANTED,
    DENIED
}
