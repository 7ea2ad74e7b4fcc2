/*
 * Declares an empty class with no fields or methods of its own.
 */
package com.galtetec.lrsmallsdk.small.entity;

public class ResultEntitty {
}
