package com.elroro.tordeto.activamovil.vo;

import java.io.Serializable;

/**
 * The address of the signed-in user that the session keeps.
 */
public class UserDirection implements Serializable {
}
