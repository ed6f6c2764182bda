// Stand-in for the result of a request of the maker's router library (DRouter); the handlers here give none.
package com.didi.drouter.router;

public class Result {
}
