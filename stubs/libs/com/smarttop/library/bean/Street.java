/* Stand-in for the smarttop address selector (com.smarttop.library): a street of the address
 * dictionary, with its administrative code and its name. */
package com.smarttop.library.bean;

public class Street {
    public String code;
    public String name;
}
