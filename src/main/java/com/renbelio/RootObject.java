/*
 * Groups an asset list and a fund-type list into one object.
 */
package com.renbelio;

import java.util.List;

class RootObject
{

    public List<Asset> asset;

    public List<FundType> fund_type;

}
