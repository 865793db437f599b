/*
 * Lets a fragment be created on the receiving side of an intent, where the Bundle supplies its
 * arguments. Being Serializable, the provider can travel as an intent extra.
 */
package com.dorrinor.ui.interfaces;

import android.os.Bundle;

import com.dorrinor.ui.fragment.BaseFragment;

import java.io.Serializable;

/**
 * A fragment that travels as an intent extra to the activity that shows it, so it is Serializable.
 */
public interface FragmentProvider extends Serializable {
    BaseFragment createFragment(Bundle bundle);
}
