/* Stand-in for the smarttop address selector (com.smarttop.library): a city of the address
 * dictionary, with its administrative code and its name. */
package com.smarttop.library.bean;

public class City {
    public String code;
    public String name;
}
