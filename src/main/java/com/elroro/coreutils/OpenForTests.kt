package com.elroro.coreutils

/** Marks a class that tests subclass. */
@Target(AnnotationTarget.CLASS)
annotation class OpenForTests
