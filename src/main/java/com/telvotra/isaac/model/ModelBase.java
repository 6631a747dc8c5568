/*
 * Empty base class that model types such as FragmentListItem extend.
 */
package com.telvotra.isaac.model;

public class ModelBase {
}
