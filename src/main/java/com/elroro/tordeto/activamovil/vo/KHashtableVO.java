package com.elroro.tordeto.activamovil.vo;

import java.io.Serializable;

/**
 * A value object read from a table of a command's answer.
 */
public abstract class KHashtableVO implements Serializable {
}
