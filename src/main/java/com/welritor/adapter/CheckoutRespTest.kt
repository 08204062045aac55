/*
 * Declares an empty class with no members, state or behaviour.
 */
package com.welritor.adapter

class CheckoutRespTest
