/*
 * Supplies NavDirections for the two navigation actions that leave the settings destination, to
 * the contact and service screens. Each carries only its action id and no arguments, and the
 * private constructor keeps the class from being instantiated.
 */
package com.jaldalin.smweather.fragment;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.jaldalin.smweather.R;

public class SettingFragmentDirections {
  private SettingFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionSettingFragmentToContactFragment() {
    return new ActionOnlyNavDirections(R.id.action_settingFragment_to_contactFragment);
  }

  @NonNull
  public static NavDirections actionSettingFragmentToServiceFragment() {
    return new ActionOnlyNavDirections(R.id.action_settingFragment_to_serviceFragment);
  }
}
