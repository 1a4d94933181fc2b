package com.renbelio;

import java.util.List;

/** A fund type code with its sub-types, as the HTML100 reply gives it (key "Row"). */
class FundType {
    public String code;
    public List<row> Row;
}
