package com.talrivel.gdpr;

/** The consent list as its rows see it: a switch changed. */
public interface CheckTodosGdprInterface {
    /** Sets the "all" switch from the rows. */
    void comprobarEstadoTodos();

    /** Notes that a consent changed. */
    void marcarCambio();
}
