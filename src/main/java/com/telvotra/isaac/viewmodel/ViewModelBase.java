/*
 * Empty base class extended by MainViewModel and FragmentListViewModel.
 */
package com.telvotra.isaac.viewmodel;

public class ViewModelBase {
}
