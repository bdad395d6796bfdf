/* Stand-in for the smarttop address selector (com.smarttop.library): told the picked province,
 * city, county and street once the last level is picked (a level without entries is null). */
package com.smarttop.library.widget;

import com.smarttop.library.bean.City;
import com.smarttop.library.bean.County;
import com.smarttop.library.bean.Province;
import com.smarttop.library.bean.Street;

public interface OnAddressSelectedListener {
    void onAddressSelected(Province province, City city, County county, Street street);
}
