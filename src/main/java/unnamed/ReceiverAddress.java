/*
 * Holds one receiver address parsed from a JSON object, and can also be built from a null node, as
 * for a blank address. Numeric fields use the opt getters' defaults, so a missing key reads as 0,
 * and text fields are read through JsonNode.text with the same node.
 */
package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * A receiver address of the shop user: its area (by id, with the names), street, receiver and
 * whether it is the default one. A new address has id 0.
 */
public class ReceiverAddress implements Serializable
{
    public int id;
    public int provinceId;
    public int cityId;
    public int districtId;
    public String provinceName;
    public String cityName;
    public String districtName;
    public String postCode;
    public String address;
    public String receiverName;
    public String mobileNumber;
    public String areaCode;
    public String phoneNumber;
    public String phoneExt;
    public String fullAddress;
    public boolean isDefault;

    public ReceiverAddress(JSONObject node)
    {
        // Each int field checks node for null itself, since calling optInt on a null reference
        // would throw.
        id = node == null ? 0 : node.optInt("id");
        provinceId = node == null ? 0 : node.optInt("provinceId");
        cityId = node == null ? 0 : node.optInt("cityId");
        districtId = node == null ? 0 : node.optInt("districtId");
        provinceName = JsonNode.text(node, "provinceName");
        cityName = JsonNode.text(node, "cityName");
        districtName = JsonNode.text(node, "districtName");
        postCode = JsonNode.text(node, "postCode");
        address = JsonNode.text(node, "address");
        receiverName = JsonNode.text(node, "receiverName");
        mobileNumber = JsonNode.text(node, "mobileNumber");
        areaCode = JsonNode.text(node, "areaCode");
        phoneNumber = JsonNode.text(node, "phoneNumber");
        phoneExt = JsonNode.text(node, "phoneExt");
        fullAddress = JsonNode.text(node, "fullAddress");
        // The && stops before optBoolean when node is null, so an address without a node is not
        // the default one.
        isDefault = node != null && node.optBoolean("isDefault");
    }
}
