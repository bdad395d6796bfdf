/* Stand-in for jzxiang TimePickerDialog (com.jzxiang.pickerview): which fields the picker shows.
 * Only a date (year, month, day) is offered. */
package com.jzxiang.pickerview.data;

public enum Type {
    YEAR_MONTH_DAY
}
