/*
 * A service identified only by its name.
 */
package com.newspaperdirect.pressreader.android.core

class Service(val name: String)
