package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * A place of a list item: coordinates in degrees ("" when it has none), title, the URL of its map
 * picture (mapId), address, distance and phone.
 */
public class MapItem implements Serializable
{
    public String latitude;
    public String longitude;
    public String title;
    public String mapId;
    public String address;
    public String distance;
    public String phone;

    public MapItem(JSONObject node)
    {
        latitude = JsonNode.text(node, "latitude");
        longitude = JsonNode.text(node, "longitude");
        title = JsonNode.text(node, "title");
        mapId = JsonNode.text(node, "mapId");
        address = JsonNode.text(node, "address");
        distance = JsonNode.text(node, "distance");
        phone = JsonNode.text(node, "phone");
    }
}
